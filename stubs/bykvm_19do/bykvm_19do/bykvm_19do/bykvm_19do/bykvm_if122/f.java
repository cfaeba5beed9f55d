// Stand-in for the ad-net SDK's disk cache (obfuscated bykvm_if122.f): one serialised entry per key in its directory.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_int108.a.a;

public class f {
    public final File dir;

    public f(File dir) {
        this.dir = dir;
    }

    public File file(String key) {
        return new File(dir, Integer.toHexString(key.hashCode()));
    }

    public synchronized a get(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (a) in.readObject();
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    public synchronized void put(String key, a entry) {
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(entry);
        } catch (IOException e) {
            r.kRQ(e, "cache put failed: %s", key);
        }
    }
}
