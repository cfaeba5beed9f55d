/*
 * Static helpers that a networking layer calls for process identity, connectivity, HTTP header
 * handling, AES strings, SIM codes and request-queue startup. Several methods keep results in
 * static fields that last for the life of the process: getProcessName fills processName,
 * initSimInfo fills mcc, mnc and simOperatorName once, getServerHost caches the host it decrypts,
 * and startRequestQueue records adNetCacheDir. initTnc and isMainProcess build on getProcessName,
 * getMcc calls initSimInfo on first use, and getServerHost decrypts with aesDecrypt and
 * getDefaultKey. netDepend has to be assigned before getNetDepend or saveTncConfig can reach it.
 */
package com.zennomex.cleanmaster;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.a$a;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_byte12b.c;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.d;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.j;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.k;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.l;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.o;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.r;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19.e;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19.f;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_byte12b.i;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_byte12b.s;

import com.bytedance.msdk.adapter.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ms.bd.c.h;

public class SdkUtils {
	public static int probeVersion;
	public static int probeCmd;
	public static boolean enabled = true;

	/**
	 * Setup runs once per manager: inside the lock on the object from f.hf(), the kRQ flag makes
	 * repeat calls skip it. Only the main process reads the probe command and version from the
	 * "ttnet_tnc_config" preferences, with 0 and 19700101000L as defaults. After the lock,
	 * push-type processes, and non-main processes asked for a push channel, make two calls on the
	 * object from a.pNP(context). The main process calls a.pNP(context) and starts a "load_config"
	 * a$a with the application context.
	 */
	public static void initTnc(Context context, boolean isPushChannel) {
		f manager = f.hf();

		boolean isMainProc = isMainProcess(context);
		synchronized (manager) {
			if (!manager.kRQ) {
				manager.ILp = context;
				manager.fs = isMainProc;
				manager.S17 = new e(context, isMainProc);
				if (isMainProc) {
					SharedPreferences sp =
							manager.ILp.getSharedPreferences("ttnet_tnc_config", Context.MODE_PRIVATE);
					manager.Br = sp.getInt("tnc_probe_cmd", 0);
					manager.u6p = sp.getLong("tnc_probe_version", 19700101000L);
				}
				c.pNP("TNCManager", "initTnc, isMainProc: " + isMainProc + " probeCmd: "
						+ manager.Br + " probeVersion: " + manager.u6p);
				manager.kRQ = true;
			}
		}
		boolean isPushProcess = false;
		String processName = SdkUtils.getProcessName(context);
		// A process counts as push when its name ends in ":push" or ":pushservice"; a null name
		// leaves it false.
		if (processName != null) {
			if (!processName.endsWith(":push")
					&& !processName.endsWith(":pushservice"))
				isPushProcess = false;
			else
				isPushProcess = true;
		}
		// && binds tighter than ||, so this reads as isPushProcess OR (not main AND
		// isPushChannel).
		if (isPushProcess || !isMainProcess(context) && isPushChannel) {
			bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.a.pNP(context).u6p();
			bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.a.pNP(context).CGN(false);
		}

		if (isMainProcess(context)) {
			bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.a.pNP(context);
			new a$a("load_config", context.getApplicationContext()).start();
		}
	}

	/**
	 * Must be assigned before use; while it is null, getNetDepend throws IllegalArgumentException.
	 */
	public static bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19.b netDepend;

	public static bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19.a cacheDepend;

	/**
	 * AnyDoorId 对应的查询参数名，首次使用时解码
	 */
	public static String anyDoorIdParam;

	public static bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19.b getNetDepend() {
		bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19.b depend = netDepend;
		if (depend == null) {
			throw new IllegalArgumentException("sITTNetDepend is null");
		}
		return depend;
	}

	/**
	 * Main only when the process name equals the package name exactly; a null name gives false,
	 * and names with a colon are rejected before the comparison.
	 */
	public static boolean isMainProcess(Context context) {
		String processName = getProcessName(context);
		// 子进程名带有 ":"
		if (processName != null && processName.contains(":")) {
			return false;
		}
		return processName != null && processName
				.equals(context.getPackageName());
	}

	/**
	 * Only probeCmd 1 stores the config under "tnc_config"; any other value sends an empty map to
	 * the net dependency. Every exception is swallowed, including the one getNetDepend throws
	 * while netDepend is unset, so a failed save is silent.
	 */
	public static void saveTncConfig(Context context, int probeCmd, String config) {
		try {
			Map values = new LinkedHashMap<>();
			switch (probeCmd) {
				case 1:
					values.put("tnc_config", config);
					break;
				default:
					break;
			}
			c.pNP("MultiProcessFileUtils", "saveData = " + config);

			SdkUtils.getNetDepend().a(context, values);
		} catch (Exception ignore) {
		}
	}

	/**
	 * Checks the permission for the current pid and uid. A null permission throws before the try;
	 * if the check itself throws, the fallback is PERMISSION_DENIED on API 23 and above and
	 * PERMISSION_GRANTED below it.
	 */
	public static int checkPermission(Context context,
			String permission) {
		if (permission == null) {
			throw new IllegalArgumentException(
					"permission is null");
		}
		try {
			return context.checkPermission(
					permission, android.os.Process.myPid(), android.os.Process.myUid());
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return Build.VERSION.SDK_INT >= 23 ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Exact, case-sensitive match, so "post" returns false; a null method throws
	 * NullPointerException.
	 */
	public static boolean isBodyMethod(String method) {
		if ((method.equals("POST")) || (method.equals("PUT"))
				|| (method.equals("PATCH")) || (method.equals("PROPPATCH"))
				|| (method.equals("REPORT"))) {
			return true;
		}

		return false;
	}

	/**
	 * Accepts the five body methods plus OPTIONS, DELETE, PROPFIND, MKCOL and LOCK; any other
	 * name, GET and HEAD included, gives false.
	 */
	public static boolean isValidHttpMethod(String method) {
		return isBodyMethod(method) || method.equals("OPTIONS")
				|| method.equals("DELETE") || method.equals("PROPFIND")
				|| method.equals("MKCOL") || method.equals("LOCK");
	}

	/**
	 * Joins the value from Hb6 and the value from bX5 with "?", or returns the first alone when
	 * the second is null; e.g. "/feed" and "n=2" become "/feed?n=2".
	 */
	public static String buildFullUrl(bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.bykvm_if122.s requestUrl) {
		String baseUrl = requestUrl.Hb6();
		String query = requestUrl.bX5();
		if (query != null) {
			return baseUrl + "?" + query;
		}
		return baseUrl;
	}


	/**
	 * Codes: 0 for no available network, 1 for Wi-Fi, 2 for 2G-class, 3 for 3G-class and 4 for LTE
	 * mobile subtypes.
	 */
	public static int getNetworkType2(Context context) {
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo == null || !networkInfo.isAvailable()) {
				return 0;
			}
			int type = networkInfo.getType();
			// For mobile, the connection type is replaced by the telephony subtype; a subtype not
			// listed below falls through to 0.
			if (type == ConnectivityManager.TYPE_MOBILE) {
				type = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
						.getNetworkType();

				switch (type) {
					case TelephonyManager.NETWORK_TYPE_LTE:
						return 4;

					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_IDEN:
						return 2;

					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
						return 3;
				}
				return 0;
			}
			else if (type == ConnectivityManager.TYPE_WIFI) {
				return 1;
			}
		} catch (Throwable ignore) {
		}
		// Connection types other than mobile and Wi-Fi, and any Throwable such as a missing
		// permission, reach this 0.
		return 0;
	}


	/**
	 * Looks only at the parameters after the first ";"-separated part, so the media type is
	 * skipped; e.g. "text/html; charset=UTF-8" yields "UTF-8". The header key and "charset" must
	 * match case exactly, and the value comes back as is, including any quotes. The default is
	 * returned when no such parameter exists.
	 */
	public static String getCharset(Map<String, String> headers,
			String defaultCharset) {
		String contentTypeHeader = headers.get("Content-Type");
		if (contentTypeHeader != null) {

			String[] params = contentTypeHeader.split(";", 0);
			for (int i = 1; i < params.length; i++) {
				String[] pair = params[i].trim().split("=", 0);
				if (pair.length == 2) {
					if (pair[0].equals("charset")) {
						return pair[1];
					}
				}
			}
		}
		return defaultCharset;
	}

	/**
	 * Every case returns its input code, so the result always equals getNetworkType2's.
	 */
	public static int getNetworkTypeIndex(Context context) {
		int type = getNetworkType2(context);
		switch (type) {
			default:
				return type;
			case 1:
				return 1;
			case 2:
				return 2;
			case 4:
				return 4;
			case 3:
				return 3;
			case 0:
		}
		return 0;
	}

	/**
	 * Returns the cached processName when it is non-empty. Otherwise it searches the
	 * running-process list for this pid. If that finds nothing or throws, it reads
	 * /proc/<pid>/cmdline and stores that result even when it is null.
	 */
	public static String getProcessName(Context context) {
		if (! TextUtils.isEmpty(processName)) {
			return processName;
		}

		try {
			int pid = android.os.Process.myPid();
			ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> runningAppList = manager.getRunningAppProcesses();
			for (ActivityManager.RunningAppProcessInfo processInfo : runningAppList) {
				if (processInfo.pid == pid) {
					processName = processInfo.processName;
					return processName;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This local shadows the static field; the static is only updated at the end of this
		// fallback.
		String processName = null;
		BufferedReader cmdlineReader = null;
		try {
			cmdlineReader = new BufferedReader(new InputStreamReader(
					new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
			int ch;
			StringBuilder processNameBuilder = new StringBuilder();
			// read() > 0 stops at the first NUL byte that ends the name in cmdline, or at end of
			// stream (-1).
			while ((ch = cmdlineReader.read()) > 0) {
				processNameBuilder.append((char) ch);
			}
			processName = processNameBuilder.toString();
		} catch (Throwable throwable) {
		} finally {
			if (cmdlineReader != null) {
				try {
					cmdlineReader.close();
				} catch (Exception e) {
				}
			}
		}
		SdkUtils.processName = processName;
		return processName;
	}

	/**
	 * serverDistHost holds the last encrypted value read from settings, and cachedHost the URL
	 * built from it, so the same value is decrypted only once.
	 */
	public static String serverDistHost;
	public static String cachedHost;
	/**
	 * Reads "server_dist_host" from the settings object and decrypts it with getDefaultKey. If the
	 * stored value matches serverDistHost and a cached result exists, that result is reused;
	 * otherwise the cache is reset and rebuilt. An empty setting or a failed decryption falls
	 * through to the built-in default URL and leaves cachedHost empty, so the next call tries
	 * again.
	 */
	public static String getServerHost() {
		String host = null;
		s settings = s.ILp("tt_sdk_settings", bykvm_19do.bykvm_19do.bykvm_19do.bykvm_for12.a.tO());
		String encryptedHost = settings.Hb6("server_dist_host");
		if (! TextUtils.isEmpty(encryptedHost)) {
			if (TextUtils.equals(encryptedHost, serverDistHost) && ! TextUtils.isEmpty(cachedHost)) {
				host=  cachedHost;
			} else {
				serverDistHost = encryptedHost;
				cachedHost = null;
				if (! TextUtils.isEmpty(encryptedHost)) {
					cachedHost = SdkUtils.aesDecrypt(serverDistHost, SdkUtils.getDefaultKey());
				}
				if (! TextUtils.isEmpty(cachedHost)) {
					host = EventParams.builder("https://")
							.append(cachedHost)
							.toString();
					// cachedHost first holds the bare decrypted host and is then replaced by the
					// full URL, which is what the reuse branch returns.
					cachedHost = host;
				}
			}
		}
		return TextUtils.isEmpty(host) ? "https://pangolin.snssdk.com" : host;
	}

	/**
	 * Resolves the cache root once into adNetCacheDir, under "VAdNetSdk" in the app cache
	 * directory, and builds the queue on its "reqQueue" subfolder. It then sets Br and calls
	 * interrupt on the existing CGN and on each non-null bX5 entry. After that it replaces CGN
	 * with a new d and fills every bX5 slot with a new j, calling start on each, so there is one j
	 * per bX5 slot.
	 */
	public static o startRequestQueue(Context context) {
		l delivery = new l();
		bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.a adapter =
				new bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.a(delivery);
		if (TextUtils.isEmpty(adNetCacheDir)) {
			try {
				File dir = new File(context.getCacheDir(), "VAdNetSdk");
				// The mkdirs result is not checked, so the path is recorded even if the folder
				// could not be created; if this block throws, adNetCacheDir stays empty and a
				// later call tries again.
				dir.mkdirs();
				adNetCacheDir = dir.getAbsolutePath();
			}catch (Throwable e) {
				r.kRQ(e, "init adnetsdk default directory error ");
			}
		}
		File queueDir = new File(adNetCacheDir, "reqQueue");
		bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.f cache =
				new bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122.f(queueDir);
		o queue = new o(cache, adapter);
		if (queue.CGN != null) {
			queue.CGN.Br = true;
			queue.CGN.interrupt();
		}
		for (j worker : queue.bX5) {
			if (worker != null) {
				worker.Br = true;
				worker.interrupt();
			}
		}
		queue.CGN = new d(queue.ILp, queue.S17, queue.Br, queue.tO);
		queue.CGN.start();
		for (int i = 0; i < queue.bX5.length; i++) {
			j worker =
					new j(queue.S17, queue.u6p, queue.Br, queue.tO);
			queue.bX5[i] = worker;
			worker.start();
		}
		return queue;
	}

	/**
	 * Root cache folder path, set by startRequestQueue on first success and reused afterwards.
	 */
	public static String adNetCacheDir;
	/**
	 * Set by initSimInfo after its single attempt; getMcc checks it so the lookup is not repeated.
	 */
	public static boolean simInfoLoaded;
	public static String mcc;
	public static String simOperatorName;
	public static String mnc;
	/**
	 * Prefers the mcc from the current resource configuration when it is non-zero, then the
	 * SIM-derived mcc. It returns an empty string, never null, when neither is known or when
	 * anything throws.
	 */
	public static String getMcc() {
		String mccStr = "";

		try {
			if (!simInfoLoaded) {
				initSimInfo();
			}
			Configuration conf = bykvm_19do.bykvm_19do.bykvm_19do.bykvm_for12.a.tO().getResources().getConfiguration();
			if (conf.mcc != 0)
				mccStr = String.valueOf(conf.mcc);
			Logger.e("MCC", "config=" + conf.mcc + ",sMCC=" + mcc);
			if (TextUtils.isEmpty(mccStr) && !TextUtils.isEmpty(mcc))
				mccStr = mcc;
			if (TextUtils.isEmpty(mccStr))
				Logger.e("MCC", "getMCC" + "\u65e0SIM\u5361,MCC\u8fd4\u56denull");
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return mccStr;
	}

	/**
	 * Maps a runtime permission to an app-op name and asks AppOpsManager for its mode under
	 * Binder.getCallingUid(). Only MODE_ALLOWED gives true and other modes give false, while any
	 * exception gives true.
	 */
	public static boolean checkAppOpPermission(Context context, String permission) {
		boolean hasOpPermission = false;
		Logger.e("b",
				"checkPermissinKITKATNew，permission：" + permission);
		try {
			String op;
			int mode;
			// The initial char '0' has code 48, which matches no case below, so permissions not
			// matched by the hash switch take the default mapping.
			char which = '0';
			// Switching on hashCode and then confirming with equals keeps other strings with the
			// same hash from being mapped.
			switch (permission.hashCode()) {
				case -1888586689:
					if (permission.equals("android.permission.ACCESS_FINE_LOCATION")) {
						which = 1;
					}
					break;
				case -63024214:
					if (permission.equals("android.permission.ACCESS_COARSE_LOCATION")) {
						which = 0;
					}
					break;
				case -5573545:
					if (permission.equals("android.permission.READ_PHONE_STATE")) {
						which = 2;
					}
					break;
			}
			switch (which) {
				case 0:
					op = "android:coarse_location";
					break;
				case 1:
					op = "android:fine_location";
					break;
				case 2:
					op = "android:read_phone_state";
					break;
				default:
					// The default turns "android.permission.CAMERA" into "android:camera";
					// replaceFirst treats the pattern as a regex, in which each "." matches any
					// character.
					op = permission.replaceFirst("android.permission.", "android:").toLowerCase();
					break;
			}
			mode = ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
					.checkOp(op, Binder.getCallingUid(), context.getPackageName());
			Logger.e("b",
					"checkPermissinKITKATNew，locationOp,permission：" + mode + "," + op);
			if (mode == AppOpsManager.MODE_ALLOWED) {
				hasOpPermission = true;
			} else {
				try {
					Logger.e("b",
							"checkPermissinKITKATNew，false,permission：" + op);
				} catch (Exception e) {
					Logger.e("b",
							"权限检查出错时默认返回有权限" + "，异常代码：" + e);
				}
			}
		} catch (Exception e) {
			Logger.e("b",
					"权限检查出错时默认返回有权限" + "，异常代码：" + e);
			hasOpPermission = true;
		}
		return hasOpPermission;
	}

	/**
	 * Does nothing while the context from a.tO() is null, so a later call can still load. Once it
	 * runs, simInfoLoaded becomes true after one attempt whether or not any lookup succeeded. The
	 * static fields are overwritten only with non-empty values.
	 */
	public static void initSimInfo() {
		if (bykvm_19do.bykvm_19do.bykvm_19do.bykvm_for12.a.tO() == null) {
			return;
		}
		if (!simInfoLoaded) {
			try {
				TelephonyManager telManager = (TelephonyManager) bykvm_19do.bykvm_19do.bykvm_19do.bykvm_for12.a.tO()
						.getSystemService(Context.TELEPHONY_SERVICE);
				try {
					telManager.getSimState();
					Logger.e("MCC", "无SIM卡");
				} catch (Throwable e) {
					e.printStackTrace();
				}
				String operatorName;
				try {
					operatorName = telManager.getSimOperatorName();
				} catch (Throwable ignored) {
					operatorName = null;
				}
				String simOperator;
				try {
					simOperator = telManager.getNetworkOperator();
				} catch (Throwable e) {
					simOperator = null;
				}
				// A network operator shorter than five characters cannot hold both an mcc and an
				// mnc, so the SIM operator is tried instead.
				if (simOperator == null || simOperator.length() < 5) {
					try {
						simOperator = telManager.getSimOperator();
					} catch (Throwable ignored) {
					}
				}
				String tempMcc = null;
				String tempMnc = null;
				// The first three characters become mcc and the rest mnc; e.g. "31026" gives "310"
				// and "26".
				if (!TextUtils.isEmpty(simOperator) && simOperator.length() > 4) {
					tempMcc = simOperator.substring(0, 3);
					tempMnc = simOperator.substring(3);
				}
				if (!TextUtils.isEmpty(operatorName)) {
					simOperatorName = operatorName;
				}
				if (!TextUtils.isEmpty(tempMcc)) {
					mcc = tempMcc;
				}
				if (!TextUtils.isEmpty(tempMnc)) {
					mnc = tempMnc;
				}
			} catch (Throwable e) {
			}
			simInfoLoaded = true;
		}
	}

	/**
	 * Changes the URL only in debug builds where the helper's S17 equals the placeholder app id
	 * and the package is one of the two listed names. Then, if an AnyDoorId is available, it
	 * appends that id under the lazily decoded anyDoorIdParam name, plus an "aid" parameter. Any
	 * failure returns the URL unchanged.
	 */
	public static String appendTestParams(String url) {
		try {
			boolean isTestApp = false;
			bykvm_19do.bykvm_19do.bykvm_19do.bykvm_for12.b testHelper = bykvm_19do.bykvm_19do.bykvm_19do.bykvm_for12.b.I37;
			if (Logger.isDebug() && "YOUR_TEST_APP_ID".equals(testHelper.S17)) {
				String packageName = i.CGN();
				isTestApp = "com.header.app.untext".equals(packageName)
						|| "com.bytedance.mediation_demo".equals(packageName);
			}
			if (isTestApp) {
				String anyDoorId = bykvm_19do.bykvm_19do.bykvm_19do.bykvm_for12.b.I37.kRQ();
				if (!TextUtils.isEmpty(anyDoorId)) {
					Log.d("TestHelperUtils", "AnyDoorId=" + anyDoorId);
					Uri uri = Uri.parse(url);
					Uri.Builder uriBuilder = uri.buildUpon();
					if (TextUtils.isEmpty(anyDoorIdParam)) {
						anyDoorIdParam = new String(
								Base64.decode("ZGV2aWNlX2lk", Base64.DEFAULT));
					}
					url = uriBuilder.appendQueryParameter(
									anyDoorIdParam, anyDoorId)
							.appendQueryParameter("aid", "YOUR_TEST_APP_ID").toString();
				}
			}
		} catch (Throwable ignored) {
		}
		return url;
	}

	/**
	 * True when any network reported by getAllNetworkInfo is connected or connecting. A null
	 * service or array gives false, and a Throwable is logged and gives false.
	 */
	public static boolean isNetworkConnected(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm == null) {
				return false;
			}

			NetworkInfo info[] = cm.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					NetworkInfo ni = info[i];
					if (ni.getState() == NetworkInfo.State.CONNECTED
							|| ni.getState() == NetworkInfo.State.CONNECTING) {
						return true;
					}
				}
			}
		} catch (Throwable th) {
			Log.e("ignored", th.toString());
		}
		return false;
	}

	/**
	 * Same check as isNetworkConnected, but a Throwable is swallowed without logging.
	 */
	public static boolean isNetworkAvailable(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm == null) {
				return false;
			}

			NetworkInfo info[] = cm.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					NetworkInfo ni = info[i];
					if (ni.getState() == NetworkInfo.State.CONNECTED
							|| ni.getState() == NetworkInfo.State.CONNECTING) {
						return true;
					}
				}
			}
		} catch (Throwable th) {
		}
		return false;
	}

	/**
	 * Fills 8 bytes from SecureRandom and passes them to j.pNP. An exception, or a result that is
	 * null or not exactly 16 characters, makes the method return null.
	 */
	public static String generateRequestId() {
		SecureRandom random = new SecureRandom();
		String id = null;
		try {
			byte[] bytes = new byte[8];
			random.nextBytes(bytes);
			id = bykvm_19do.bykvm_19do.bykvm_19do.bykvm_byte12b.j.pNP(bytes);
		} catch (Exception ignored) {
		}
		if (id == null || id.length() != 16) {
			return null;
		}
		return id;
	}

	public static BroadcastReceiver networkReceiver = null;
	public static Class<? extends TncService> tncClass;
	public static Class<? extends ProbeService> serviceClass;
	public static Class<? extends ProcessReceiver> processClass;
	/**
	 * Cache for getProcessName; once it is non-empty, it is returned without querying the system
	 * again.
	 */
	public static String processName;

	/**
	 * Decodes a fixed Base64 constant and drops its first two characters; the remainder is the key
	 * getServerHost passes to aesDecrypt.
	 */
	public static String getDefaultKey() {
		byte[] keyBytes = Base64.decode("YXFiMDQ1OGMyYjI2Mjk0OWI4", Base64.DEFAULT);
		return new String(keyBytes).substring(2);
	}

	/**
	 * AES in ECB mode with PKCS5 padding, keyed by the string's bytes in the platform default
	 * charset; a key that does not encode to 16, 24 or 32 bytes makes init throw, and null is
	 * returned. The output is Base64 with DEFAULT flags, which inserts line breaks into long
	 * output.
	 */
	public static String aesEncrypt(String content, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
			byte[] cipherText = cipher.doFinal(content.getBytes("utf-8"));
			return Base64.encodeToString(cipherText, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Inverse of aesEncrypt: null or empty input returns null before any work, and a bad key,
	 * malformed Base64 or wrong padding also return null. The plaintext is rebuilt with the
	 * platform default charset.
	 */
	public static String aesDecrypt(String content, String key) {
		if (TextUtils.isEmpty(content)) {
			return null;
		}
		try {
			byte[] decoded = android.util.Base64.decode(content, android.util.Base64.DEFAULT);
			SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			byte[] resultBytes = cipher.doFinal(decoded);
			return new String(resultBytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static boolean isEmptyListGeneric(List<?> list) {
		return list == null || list.size() == 0;
	}

	public static <T> boolean isEmptyList(List<T> list) {
		return list == null || list.size() == 0;
	}

	public static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}

	/**
	 * Checks one class name, produced by h.a from fixed arguments, through areClassesPresent.
	 */
	public static boolean isDependencyPresent() {
		return areClassesPresent((String) h.a(16777217, 0, 0L, "ccae52",
				new byte[]{113, 110, 31, 95, 8, 60, 116, 71, 52, 52, 124, 98, 23, 95, 30, 49, 110, 71, 36, 123, 70, 85,
						60, 20, 30, 12, 110, 75, 36}));
	}

	/**
	 * Returns false at the first name Class.forName cannot load, and true for an empty argument
	 * list. Only Exception is caught, so an Error raised while loading or initialising a class
	 * propagates to the caller.
	 */
	public static boolean areClassesPresent(String... classNames) {
		boolean allPresent = true;
		int count = classNames.length;
		int index = 0;
		while (index < count)
		{
			String className = classNames[index];
			boolean present = false;
			try {
				Class.forName(className);
				present = true;
			}
			catch (Exception ignored)
			{
			}
			allPresent &= present;
			if (!allPresent)
			{
				return false;
			}
			index += 1;
		}
		return allPresent;
	}

	/**
	 * Needs exactly 16 characters, else returns null. Doubling the key and taking characters 8 to
	 * 23 swaps its halves; e.g. "0123456789abcdef" gives "89abcdef01234567".
	 */
	public static String expandKey(String key) {
		if ((key == null) || (key.length() != 16)) {
			return null;
		}
		return key.concat(key).substring(8, 24);
	}

	/**
	 * With a null context nothing happens and the callback is not called. Otherwise
	 * startActivitySuccess follows a normal return, and startActivityFail receives any Throwable
	 * from startActivity.
	 */
	public static void startActivitySafely(Context context, Intent intent,
			bykvm_19do.bykvm_19do.bykvm_19do.bykvm_byte12b.c.a callback) {
		if (context != null) {
			try {
				context.startActivity(intent);
				if (callback != null) {
					callback.startActivitySuccess();
				}
			} catch (Throwable e) {
				if (callback != null) {
					callback.startActivityFail(e);
				}
			}
		}
	}

	/**
	 * Lists of zero or one element are left alone. If sorting in place throws, the elements are
	 * copied to an array-backed list, sorted there and written back with clear and addAll; an
	 * exception in that path reaches the caller.
	 */
	public static <T extends Comparable<? super T>> void safeSort(List<T> list) {
		if ((list == null) || (list.size() <= 1)) {
			return;
		}
		try {
			Collections.sort(list);
			return;
		} catch (Throwable e) {
			List sorted = Arrays.asList(list.toArray());
			Collections.sort(sorted);
			list.clear();
			list.addAll(sorted);
		}
	}

	/**
	 * Parses RFC 1123 dates as used in the Date, Expires and Last-Modified headers, and returns
	 * epoch milliseconds. Locale.US lets English day and month names parse on any device. A null
	 * or unparseable value is logged and gives 0.
	 */
	public static long parseHttpDate(String dateStr) {
		try {
			SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
			format.setTimeZone(TimeZone.getTimeZone("GMT"));
			return format.parse(dateStr).getTime();
		} catch (Throwable e) {
			r.kRQ(e, "Unable to parse dateStr: %s, falling back to 0", dateStr);
		}
		return 0;
	}

	/**
	 * Builds a cache entry from a response's headers, or returns null when Cache-Control contains
	 * no-cache or no-store. Header lookups use exact, case-sensitive map keys.
	 */
	public static bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_int108.a.a buildCacheEntry(k response) {
		long now = System.currentTimeMillis();

		Map<String, String> headers = response.ILp;
		long serverDate = 0;
		long lastModified = 0;
		long serverExpires = 0;
		long softExpire = 0;
		long finalExpire = 0;
		long maxAge = 0;
		long staleWhileRevalidate = 0;
		boolean hasCacheControl = false;
		boolean mustRevalidate = false;

		String serverEtag = null;
		String headerValue;

		headerValue = headers.get("Date");
		if (headerValue != null) {
			serverDate = parseHttpDate(headerValue);
		}

		headerValue = headers.get("Cache-Control");
		if (headerValue != null) {
			hasCacheControl = true;
			String[] tokens = headerValue.split(",", 0);

			for (int i = 0; i < tokens.length; i++) {
				String token = tokens[i].trim();
				if (token.equals("no-cache") || token.equals("no-store")) {
					return null;
				} else if (token.startsWith("max-age=")) {
					try {
						// max-age and stale-while-revalidate are in seconds; a value that fails to
						// parse is ignored and stays 0.
						maxAge = Long.parseLong(token.substring(8));
					} catch (Exception e) {
					}
				} else if (token.startsWith("stale-while-revalidate=")) {
					try {
						staleWhileRevalidate =
								Long.parseLong(token.substring(23));
					} catch (Exception e) {
					}
				} else if (token.equals("must-revalidate")
						|| token.equals("proxy-revalidate")) {
					mustRevalidate = true;
				}
			}
		}

		headerValue = headers.get("Expires");
		if (headerValue != null) {
			serverExpires = parseHttpDate(headerValue);
		}

		headerValue = headers.get("Last-Modified");
		if (headerValue != null) {
			lastModified = parseHttpDate(headerValue);
		}

		serverEtag = headers.get("ETag");

		// With Cache-Control, the entry is fresh for max-age from now and stays usable for
		// stale-while-revalidate longer unless revalidation is required. E.g. max-age=60 and
		// stale-while-revalidate=30 give soft now+60000 and final now+90000 ms. Cache-Control
		// without max-age makes soft equal now.
		if (hasCacheControl) {
			softExpire = now + maxAge * 1000;
			finalExpire = mustRevalidate
					? softExpire
					: softExpire + staleWhileRevalidate * 1000;
		} else if (serverDate > 0 && serverExpires >= serverDate) {
			// Without Cache-Control, the gap between Expires and Date is added to the local clock,
			// so an offset in the server's clock does not shift the lifetime; e.g. a 60000 ms gap
			// gives soft and final expiry of now+60000. With neither header usable, both stay 0.
			softExpire = now + (serverExpires - serverDate);
			finalExpire = softExpire;
		}

		bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_int108.a.a entry =
				new bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_int108.a.a();
		// Fields of the new entry: pNP and kRQ come from the response, ILp gets the ETag, tO the
		// soft expiry, u6p the final expiry, S17 the server date, Br the last-modified time, bX5
		// the headers map itself, and CGN the response's S17.
		entry.pNP = response.pNP;
		entry.kRQ = response.kRQ;
		entry.ILp = serverEtag;
		entry.tO = softExpire;
		entry.u6p = finalExpire;
		entry.S17 = serverDate;
		entry.Br = lastModified;
		entry.bX5 = headers;
		entry.CGN = response.S17;

		return entry;
	}

	/**
	 * A null value throws NullPointerException with String.valueOf(message) as its message, so a
	 * null message becomes "null".
	 */
	public static <T> T requireNonNull(T value, Object message) {
		if (value == null)
			throw new NullPointerException(String.valueOf(message));
		return value;
	}


}
