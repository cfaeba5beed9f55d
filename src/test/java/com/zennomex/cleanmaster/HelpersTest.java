package com.zennomex.cleanmaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.provider.Settings;
import android.view.View;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** Job 17: the rules of the first commit's public helpers and the classes they name. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    private static String size(long bytes) {
        FormattedSize size = CleanMasterUtils.formatFileSize(bytes);
        return size.value + " " + size.unit;
    }

    @Test
    public void sizesHashesIntervalsAndUpdateInfoKeepTheirRules() {
        assertEquals("900 B", size(900));
        // 2047 bytes is 1.999 KB, shown as 1.
        assertEquals("1 KB", size(2047));              // over 900 moves up a unit; KB truncates
        // 1,000,000 / 1024 = 976.56 KB; 976.56 / 1024 = 0.95 MB.
        assertEquals("0.95 MB", size(1_000_000));       // 976.56 KB is over 900 too
        // 2^41 bytes is 2048 GB, with no larger unit after it.
        assertEquals("2048.00 GB", size(1L << 41));     // GB is the top unit
        // The MD5 of "abc" in lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CleanMasterUtils.md5Hex("abc"));
        // Intervals under 60,000 ms are raised to 60,000; longer ones are kept.
        assertEquals(60_000, CleanMasterUtils.clampMinInterval(5_000));
        assertEquals(120_000, CleanMasterUtils.clampMinInterval(120_000));

        UpdateInfo info = CleanMasterUtils.parseUpdateInfo("{\"versionName\":\"2.1\",\"versionCode\":21,"
                + "\"force\":true,\"apkUrl\":\"https://h/a.apk\",\"updateLogs\":[\"fix\",\"speed\"]}");
        assertEquals("2.1 21 true https://h/a.apk [fix, speed]", info.versionName + " " + info.versionCode
                + " " + info.force + " " + info.apkUrl + " " + info.updateLogs);
        UpdateInfo empty = CleanMasterUtils.parseUpdateInfo("{}");
        // Missing fields become an empty string, 0, false and an empty list, not null.
        assertEquals(" 0 false  []", empty.versionName + " " + empty.versionCode + " " + empty.force
                + " " + empty.apkUrl + " " + empty.updateLogs);
        // JSON that is not an object gives null.
        assertNull(CleanMasterUtils.parseUpdateInfo("[1]"));
    }

    @Test
    public void filesAreDeletedRecursivelyNamedAndFilteredByPrefix() throws Exception {
        File root = tmp.newFolder("junk");
        File deep = new File(root, "a/b/c");
        assertTrue(deep.mkdirs());
        assertTrue(new File(deep, "x.log").createNewFile() && new File(root, "a/y.tmp").createNewFile()
                && new File(root, "a/empty").mkdir());
        CleanMasterUtils.deleteRecursively(root.getPath());
        assertFalse(root.exists());
        File single = tmp.newFile("one.apk");
        CleanMasterUtils.deleteRecursively(single.getPath());
        // A path that does not exist must not throw.
        CleanMasterUtils.deleteRecursively(new File(tmp.getRoot(), "missing").getPath());
        assertFalse(single.exists());

        assertEquals("report.txt", CleanMasterUtils.getFileName(new File("/sdcard/Download/report.txt")));
        assertEquals("", CleanMasterUtils.getFileName(null));

        File dir = tmp.newFolder("logs");
        for (String name : new String[]{"crash_1.log", "crash_2.log", "Crash_3.log", "other.log"}) {
            new File(dir, name).createNewFile();
        }
        // The prefix is case sensitive, so Crash_3.log is left out; sorted because list order is
        // not fixed.
        String[] names = dir.list(new PrefixFilenameFilter("crash_"));
        Arrays.sort(names);
        assertEquals("[crash_1.log, crash_2.log]", Arrays.toString(names));
        // An empty prefix matches every file.
        assertEquals(4, dir.list(new PrefixFilenameFilter("")).length);
    }

    private Intent autoStart(String brand, String model) {
        ShadowBuild.setManufacturer(brand);
        ShadowBuild.setModel(model);
        return CleanMasterUtils.getAutoStartIntent(app);
    }

    /** The intent's target class without its package, its action and its data. */
    private static String shown(Intent intent) {
        String cls = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        // Class name without its package, or "null" when there is no component.
        return (cls == null ? null : cls.substring(cls.lastIndexOf('.') + 1)) + " " + intent.getAction() + " " + intent.getData();
    }

    private boolean allowed(String brand, String model) {
        autoStart(brand, model);
        return CleanMasterUtils.isAutoStartAllowed(app, app.getPackageName());
    }

    @Test
    public void autoStartIntentAndRuleFollowTheBrand() {
        String pkg = app.getPackageName();
        assertEquals("SmartManagerDashBoardActivity null null", shown(autoStart("samsung", "SM-G9")));
        assertEquals("StartupNormalAppListActivity null null", shown(autoStart("HUAWEI", "P30")));  // sdk 35
        Intent y85 = autoStart("vivo", "vivo Y85");
        // The Y85 screen is opened on tab "1"; the Y85A gets the package in "packagename".
        assertEquals("PurviewTabActivity null null 1", shown(y85) + " " + y85.getStringExtra("tabId"));
        Intent y85a = autoStart("vivo", "vivo Y85A");
        assertEquals("SoftPermissionDetailActivity secure.intent.action.softPermissionDetail null " + pkg,
                shown(y85a) + " " + y85a.getStringExtra("packagename"));
        assertEquals("InstalledAppDetails " + Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:" + pkg,
                shown(autoStart("OPPO", "R17")));
        for (String other : new String[]{"letv", "nokia"}) {
            // Brands with no rule of their own get the app details screen for this package.
            assertEquals("null " + Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:" + pkg, shown(autoStart(other, "X")));
        }

        CleanMasterUtils.putBooleanPref(CleanMasterUtils.KEY_AUTO_START, false);
        // With the stored flag false, the model Nexus 5X and the brand samsung still count as
        // allowed.
        assertTrue(allowed("nokia", "Nexus 5X"));
        assertTrue(allowed("samsung", "X"));
        assertFalse(allowed("nokia", "X"));
        assertFalse(allowed("Xiaomi", "X"));  // the MIUI call fails here: the stored flag decides
        CleanMasterUtils.putBooleanPref(CleanMasterUtils.KEY_AUTO_START, true);
        assertTrue(allowed("Xiaomi", "X"));
    }

    private static int[] edges(View view) {
        return new int[]{CleanMasterUtils.getStartEdge(view, true), CleanMasterUtils.getStartEdge(view, false),
                CleanMasterUtils.getEndEdge(view, true), CleanMasterUtils.getEndEdge(view, false)};
    }

    @Test
    public void edgesFollowTheLayoutDirectionAndRippleColoursDoubleTheirAlpha() {
        // Without RTL support in the app flags, the RTL layout direction set below is ignored.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        View view = new View(app);
        view.setPaddingRelative(5, 0, 7, 0);
        view.measure(0, 0);
        view.layout(10, 0, 110, 50);
        // Left to right: 10 + 5 = 15, then 10; 110 − 7 = 103, then 110.
        assertArrayEquals(new int[]{15, 10, 103, 110}, edges(view));
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        view.measure(0, 0);
        assertTrue(CleanMasterUtils.isRtl(view));
        // Right to left the start is the right side: 110 − 5 = 105; the end is 10 + 7 = 17.
        assertArrayEquals(new int[]{105, 110, 17, 10}, edges(view));

        int[] pressed = {android.R.attr.state_enabled, android.R.attr.state_pressed};
        ColorStateList list = new ColorStateList(new int[][]{pressed, {}}, new int[]{0x40FF0000, 0x9000FF00});
        // 0x40 doubles to 0x80; 0x90 doubles to 0x120 and is capped at 0xFF; an empty state set
        // falls to the {} entry.
        assertEquals(0x80FF0000, RippleColorUtils.doubleAlpha(list, pressed));
        assertEquals(0xFF00FF00, RippleColorUtils.doubleAlpha(list, new int[0]));
        assertEquals(0, RippleColorUtils.doubleAlpha(null, pressed));
        assertTrue(RippleColorUtils.isEnabledAndActive(new int[]{android.R.attr.state_hovered, android.R.attr.state_enabled}));
        assertFalse(RippleColorUtils.isEnabledAndActive(new int[]{android.R.attr.state_enabled}));
        assertEquals(0, RippleColorUtils.sanitizeColor(null).getDefaultColor());
    }

    /** The priority NewThreadScheduler's factory gets when the class first loads under this property. */
    private static int priorityFor(String value) throws Exception {
        System.setProperty("rx2.newthread-priority", value);
        // A null parent loads the class anew, so its static set-up reads the property again; the
        // path is relative to the working folder.
        try (URLClassLoader fresh = new URLClassLoader(new URL[]{new File("target/classes").toURI().toURL()}, null)) {
            Object factory = Class.forName(NewThreadScheduler.class.getName(), true, fresh).getField("sharedThreadFactory").get(null);
            return factory.getClass().getField("priority").getInt(factory);
        } finally {
            System.clearProperty("rx2.newthread-priority");
        }
    }

    @Test
    public void schedulerClampsItsPriorityAndTasksKeepTheirDisposeAndFutureRules() throws Exception {
        // Out-of-range values are clamped to the thread priority range 1 to 10.
        assertEquals(1, priorityFor("0"));
        assertEquals(10, priorityFor("15"));

        TaskScheduler.Worker worker = new NewThreadScheduler().createWorker();
        FutureTask<String> ranOn = new FutureTask<>(() -> Thread.currentThread().getName());
        TaskDisposable done = worker.schedule(ranOn);
        // Runs on a thread with the scheduler's name prefix; a task that ran normally does not
        // report itself disposed.
        assertTrue(ranOn.get(5, TimeUnit.SECONDS).startsWith("RxNewThreadScheduler-") && !done.isDisposed());
        // Delayed 10 s so it can be disposed before it runs; running would fail the test.
        CancellableTask later = (CancellableTask) worker.schedule(() -> fail("cancelled"), 10, TimeUnit.SECONDS);
        Future<?> pending = (Future<?>) later.get();
        later.dispose();
        assertTrue(later.isDisposed() && pending.isCancelled());
        worker.dispose();
        // A disposed worker hands back a disposed task and runs nothing.
        assertTrue(worker.schedule(() -> fail("disposed worker")).isDisposed());

        CancellableTask early = new CancellableTask(RunnableUtils.EMPTY_RUNNABLE);
        // Disposed before a future is set: the future is cancelled as soon as it is set.
        early.dispose();
        FutureTask<Void> future = new FutureTask<>(RunnableUtils.EMPTY_RUNNABLE, null);
        early.setFuture(future);
        assertTrue(future.isCancelled());
        CancellableTask failing = new CancellableTask(() -> { throw new IllegalStateException("boom"); });
        failing.run();
        assertTrue(failing.isDisposed());  // a failure marks it finished
        FutureTask<Void> after = new FutureTask<>(RunnableUtils.EMPTY_RUNNABLE, null);
        failing.setFuture(after);
        failing.dispose();
        // Once finished, a later future is not cancelled by dispose and the state stays
        // finishedState.
        assertTrue(!after.isCancelled() && failing.get() == CancellableTask.finishedState);
    }

    public abstract static class Shape {
        public int sides = 4;
    }

    public static final class Square extends Shape {
        /**
         * No no-args constructor; allocating without any constructor also skips the field
         * initialiser, so sides stays 0.
         */
        public Square(int side) {
        }
    }

    public static Object allocated;

    public static Object allocate(Class<?> type, Class<?> base) {
        // Records any call, so the test can show the refusal came before it.
        return allocated = type;
    }

    @Test
    public void allocatorsRefuseInterfacesAndAbstractClasses() throws Exception {
        InstanceCreator unsafe = InstanceAllocator.create();
        InstanceCreator invoker = new ReflectiveStaticInvoker(HelpersTest.class.getMethod("allocate", Class.class, Class.class));
        for (InstanceCreator creator : new InstanceCreator[]{unsafe, invoker}) {
            for (Class<?> type : new Class<?>[]{List.class, AbstractList.class, Shape.class}) {
                try {
                    creator.newInstance(type);
                    fail(type + " was allocated");
                } catch (UnsupportedOperationException e) {
                    // The refusal message ends with " name: " and the class name.
                    assertTrue(e.getMessage(), e.getMessage().endsWith(" name: " + type.getName()));
                }
            }
        }
        assertNull(allocated);  // refused before the reflective call
        // A class with no no-args constructor is allocated without running one.
        Square square = (Square) new ConstructorRegistry().get(Square.class).create();
        assertEquals(0, square.sides);
    }

    @Test
    public void recentIdsGiveTheLastTenAndTheStringCacheKeepsOnlyNonEmptyResults() throws Throwable {
        ProcessCounter counter = ProcessCounter.getInstance(app);
        counter.records.clear();
        RecentIdsFunction recent = new RecentIdsFunction();
        // No records give an empty array.
        assertArrayEquals(new int[0], (int[]) recent.invoke(0, 0, null, null));
        counter.records.add(42);
        assertArrayEquals(new int[]{42}, (int[]) recent.invoke(0, 0, null, null));
        for (int pid = 43; pid < 57; pid++) counter.records.add(pid);
        // 15 records, 42 to 56: the last ten are 47 to 56, oldest first.
        assertArrayEquals(new int[]{47, 48, 49, 50, 51, 52, 53, 54, 55, 56}, (int[]) recent.invoke(0, 0, null, null));
        counter.records.clear();

        DecodedStringCache.cache.clear();
        assertEquals("plain", DecodedStringCache.resolve("plain"));  // AppUtils.decode keeps its input
        assertEquals("plain", DecodedStringCache.cache.get("plain"));
        DecodedStringCache.cache.put("plain", "kept");
        assertEquals("kept", DecodedStringCache.resolve("plain"));
        assertEquals("", DecodedStringCache.resolve(""));
        // An empty result is returned but never cached.
        assertFalse(DecodedStringCache.cache.containsKey(""));
        DecodedStringCache.cache.clear();
    }
}
