// Stand-in for ByteDance's security SDK string store (ms.bd.c.h): it decodes nothing and hands back the string it is given.
package ms.bd.c;

public class h {
    public static Object a(int op, int arg, long value, String str, Object data) {
        return str;
    }
}
