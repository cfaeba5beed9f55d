package com.zennomex.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;

import com.umeng.analytics.MobclickAgent;
import com.zennomex.cleanmaster.daemon.watch.WatchDogService;
import com.zennomex.cleanmaster.daemon.watch.WatchDogSyncService;
import com.zennomex.cleanmaster.daemon.work.WorkService;
import com.zennomex.cleanmaster.ui.function.FunctionActivity;
import com.zennomex.cleanmaster.ui.function.JunkCleanerResultActivity;
import com.zennomex.cleanmaster.ui.junk.shortvideo.ShortVideoActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowNotificationManager;

/** Job 12: the resident notification and the pages it opens, the sync pass and the keep-alive services. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
    /**
     * All tests here use the application Robolectric set up for this test, so its notification
     * manager and recorded service starts are the ones the code under test touched.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // The controller singleton and the recorded analytics events are static, so they are
        // cleared first to keep one test's notification or events out of the next.
        NotificationController.instance = null;
        MobclickAgent.events.clear();
    }

    @Test
    public void residentNotificationOpensItsPagesAsFromTheNotification() {
        // Setting up the main screen must be enough to post the resident notification looked up
        // below.
        Robolectric.buildActivity(MainActivity.class).setup();
        NotificationManager system = app.getSystemService(NotificationManager.class);
        ShadowNotificationManager manager = shadowOf(system);
        Notification notification = manager.getNotification(NotificationController.NOTIFICATION_ID);
        assertEquals(NotificationController.CHANNEL_ID, notification.getChannelId());
        assertNotNull(system.getNotificationChannel(NotificationController.CHANNEL_ID));
        // The ongoing flag keeps the user from swiping the notification away.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Order matters: action i must open pages[i], so a reordered action list fails here.
        Class<?>[] pages = {FunctionActivity.class, ShortVideoActivity.class, JunkCleanerResultActivity.class};
        assertEquals(pages.length, notification.actions.length);
        for (int i = 0; i < pages.length; i++) {
            Intent intent = shadowOf(notification.actions[i].actionIntent).getSavedIntent();
            assertEquals(pages[i].getName(), intent.getComponent().getClassName());
            assertTrue(intent.getBooleanExtra("key_is_open_for_notifiy", false));
            // Events and notifications are cleared per page so the checks below see only what this
            // page did.
            MobclickAgent.events.clear();
            system.cancelAll();
            Robolectric.buildActivity(pages[i].asSubclass(Activity.class), intent).setup();
            // A second of main-looper time lets the page's delayed posts run before its event is
            // checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(pages[i].getSimpleName(), MobclickAgent.events.contains("100011"));
            // The scan and short-video pages put the notification up again; the result page only reports.
            assertEquals(pages[i].getSimpleName(), i < 2 ? 1 : 0, manager.size());
        }
    }

    @Test
    public void appStartTurnsOnTheSyncWhosePassStartsWatchDogInTheForeground() throws Exception {
        // App start must create exactly one account of this type; the sync calls below use it.
        Account[] accounts = AccountManager.get(app).getAccountsByType("com.zennomex.cleanmaster.account");
        assertEquals(1, accounts.length);
        assertTrue(ContentResolver.getSyncAutomatically(accounts[0], CleanMasterApp.WATCHDOG_AUTHORITY));
        // Exactly one periodic sync, so repeated starts must not add another.
        assertEquals(1, ContentResolver.getPeriodicSyncs(accounts[0], CleanMasterApp.WATCHDOG_AUTHORITY).size());

        // Android 13+ sync adapters run only for the system's sync manager.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        WatchDogSyncService syncService = Robolectric.buildService(WatchDogSyncService.class).create().get();
        // Binding with the SyncAdapter action is what returns the adapter binder.
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(syncService.onBind(new Intent("android.content.SyncAdapter")));
        CountDownLatch done = new CountDownLatch(1);
        // startSync may finish on another thread; onFinished counts the latch down and the
        // ten-second wait fails the test if it never does.
        adapter.startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult result) {
                done.countDown();
            }
        }, CleanMasterApp.WATCHDOG_AUTHORITY, accounts[0], new Bundle());
        assertTrue(done.await(10, TimeUnit.SECONDS));

        // The sync pass must have started WatchDogService, and running its start intent must put
        // it in the foreground.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WatchDogService.class.getName(), started.getComponent().getClassName());
        WatchDogService dog = Robolectric.buildService(WatchDogService.class, started).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(dog).getLastForegroundNotification());
    }

    @Test
    public void watchDogAndWorkServiceStartAndBindEachOtherOnce() {
        // Start id 1 is the first start; id 2 below stands for a repeat.
        ServiceController<WatchDogService> dog = Robolectric.buildService(WatchDogService.class).create().startCommand(0, 1);
        // Idling lets the queued bind deliver its connection callback before mConnected is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dog.get().workConnection.mConnected);
        Intent workStart = shadowOf(app).getNextStartedService();
        assertEquals(WorkService.class.getName(), workStart.getComponent().getClassName());
        // Robolectric also records the bind as a start; a second start command neither starts nor binds again.
        shadowOf(app).clearStartedServices();
        dog.startCommand(0, 2);
        assertNull(shadowOf(app).getNextStartedService());
        // Exactly one binding with this connection after two start commands.
        assertEquals(1, Collections.frequency(shadowOf(app).getBoundServiceConnections(), dog.get().workConnection));

        // WorkService is built from the very intent the watchdog sent.
        WorkService work = Robolectric.buildService(WorkService.class, workStart).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(work).getLastForegroundNotification());
        assertTrue(work.watchDogConnection.mConnected);
        // WorkService in turn starts WatchDogService, so each side starts the other.
        assertEquals(WatchDogService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
