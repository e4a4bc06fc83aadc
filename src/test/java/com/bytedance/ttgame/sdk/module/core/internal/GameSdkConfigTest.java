/*
 * Drives GameSdkConfig's static API under Robolectric as a game would, after the start step
 * registers the application. Because the config lives in static fields, the forget helper clears
 * one by reflection to mimic a process restart, so a later getter must rebuild its value from what
 * was saved. Tests cover the unique id and its last non-empty value, the adid, what resetUserInfo
 * clears, the login id, and the version and id constants checked against each module's BuildConfig
 * class.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The jobs of ../shared/JOBS.md, called as a game calls them. Each test sets the static state it
 * reads; Robolectric gives each test a new application with no saved preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSdkConfigTest {
    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // SdkCoreData is a process-wide singleton, so each test registers its own new application;
        // otherwise the previous test's application would stay in place.
        SdkCoreData.getInstance().setAppContext(app);
    }

    /** Empties a static field in memory, as a restart of the process would. */
    private static void forget(String field) throws Exception {
        // Field.set with a null target only works on static fields; a primitive field would make
        // set(null, null) throw.
        Field f = GameSdkConfig.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void startKeepsTheApplicationContext() {
        // setAppContext keeps getApplicationContext() of what it receives, so the wrapper is
        // unwrapped back to app itself, which assertSame checks.
        SdkCoreData.getInstance().setAppContext(new ContextWrapper(app));
        assertSame(app, SdkCoreData.getInstance().getAppContext());
    }

    @Test
    public void setUniqueIdStoresItAndOnlyANonEmptyOneBecomesTheLast() {
        assertTrue(GameSdkConfig.setUniqueId("u1"));
        assertEquals("u1", GameSdkConfig.getUniqueId());
        assertEquals("u1", GameSdkConfig.getsUniqueIdLast());

        // Empty and null both return false and still replace the current id, yet neither changes
        // the last id, which stays "u1".
        assertFalse(GameSdkConfig.setUniqueId(""));
        assertEquals("", GameSdkConfig.getUniqueId());
        assertFalse(GameSdkConfig.setUniqueId(null));
        assertNull(GameSdkConfig.getUniqueId());
        assertEquals("u1", GameSdkConfig.getsUniqueIdLast());
    }

    @Test
    public void lastUniqueIdSurvivesLogoutAndRestartElseIsEmpty() throws Exception {
        forget("uniqueIdLast");
        // Each test's application has no saved preferences, so with the field cleared there is
        // nothing to read back and the last id is "".
        assertEquals("", GameSdkConfig.getsUniqueIdLast());

        GameSdkConfig.setUniqueId("u2");
        GameSdkConfig.resetUserInfo();
        // Clearing the field after resetUserInfo proves "u2" is read back from storage rather than
        // kept in memory.
        forget("uniqueIdLast");
        assertEquals("u2", GameSdkConfig.getsUniqueIdLast());
    }

    @Test
    public void adidIsSavedAndReadBackAfterRestartElseIsEmpty() throws Exception {
        forget("adid");
        assertEquals("", GameSdkConfig.getAdid());

        GameSdkConfig.setAdid("a1");
        assertEquals("a1", GameSdkConfig.getAdid());
        forget("adid");
        assertEquals("a1", GameSdkConfig.getAdid());
    }

    @Test
    public void resetUserInfoClearsTheUserAndKeepsTheRest() {
        GameSdkConfig.setUniqueId("u3");
        GameSdkConfig.setsUserId(42L);
        GameSdkConfig.setAccessToken("token");
        GameSdkConfig.setLoginWay("phone");
        GameSdkConfig.setsIsVerify(true);
        GameSdkConfig.setLoginType("guest");
        // roleId and serverID are public static fields, set directly with no setter.
        GameSdkConfig.roleId = "r1";
        GameSdkConfig.serverID = "s1";
        GameSdkConfig.setLoginId();
        String loginId = GameSdkConfig.getLoginId();

        GameSdkConfig.resetUserInfo();

        assertEquals("", GameSdkConfig.getUniqueId());
        assertEquals(0L, GameSdkConfig.getsUserId());
        assertEquals("", GameSdkConfig.getAccessToken());
        assertNull(GameSdkConfig.getLoginWay());
        assertFalse(GameSdkConfig.getsIsVerify());
        assertEquals("u3", GameSdkConfig.getsUniqueIdLast());
        assertEquals("guest", GameSdkConfig.getLoginType());
        assertEquals("r1", GameSdkConfig.roleId);
        assertEquals("s1", GameSdkConfig.serverID);
        assertEquals(loginId, GameSdkConfig.getLoginId());
    }

    @Test
    public void loginIdIsEmptyBeforeTheFirstCallThenANewUuidEachCall() throws Exception {
        URL classes = new File("target/classes").toURI().toURL();
        // A class loader with a null parent sees only bootstrap classes and target/classes, so
        // GameSdkConfig is loaded again and its static initializer runs with none of this run's
        // earlier setLoginId calls; its methods must be called by reflection because it is a
        // distinct class.
        try (URLClassLoader fresh = new URLClassLoader(new URL[] {classes}, null)) {
            Class<?> config = Class.forName(GameSdkConfig.class.getName(), true, fresh);
            assertEquals("", config.getMethod("getLoginId").invoke(null));
        }

        GameSdkConfig.setLoginId();
        String first = GameSdkConfig.getLoginId();
        GameSdkConfig.setLoginId();
        String second = GameSdkConfig.getLoginId();
        // Parsing and printing again only round-trips the canonical lowercase form, so an id
        // written in uppercase or without hyphens would fail.
        assertEquals(first, UUID.fromString(first).toString());
        assertEquals(second, UUID.fromString(second).toString());
        assertNotEquals(first, second);
    }

    @Test
    public void versionsMatchEveryBuildConfigAndCoreAppIdIsTheOverseaAid() throws Exception {
        String[] packages = {
            "com.bytedance.ttgame.core",
            "com.bytedance.ttgame.rocketapi",
            "com.bytedance.ttgame.module.abtest.api",
            "com.bytedance.ttgame.module.cdkey.api",
            "com.bytedance.ttgame.module.crash.api",
            "com.bytedance.ttgame.module.fileupload.api",
            "com.bytedance.ttgame.module.floating.api",
            "com.bytedance.ttgame.module.gameinfo.api",
            "com.bytedance.ttgame.module.godzilla.api",
            "com.bytedance.ttgame.module.loccom.api",
            "com.bytedance.ttgame.module.log.api",
            "com.bytedance.ttgame.module.netdiagnose.api",
            "com.bytedance.ttgame.module.notice.api",
            "com.bytedance.ttgame.module.privacy.api",
        };
        assertEquals(GameSdkConfig.GLOBAL_SDK_VERSION, GameSdkConfig.SDK_VERSION);
        for (String name : packages) {
            Class<?> buildConfig = Class.forName(name + ".BuildConfig");
            // The package name is the failure message; every listed module must report the same
            // VERSION_NAME as SDK_VERSION.
            assertEquals(name, GameSdkConfig.SDK_VERSION, buildConfig.getField("VERSION_NAME").get(null));
            // With two arguments, each module's APPLICATION_ID must equal its own package name.
            assertEquals(name, buildConfig.getField("APPLICATION_ID").get(null));
        }
        // String.valueOf lets the OVERSEA_AID constant be compared with the string APP_ID of the
        // core BuildConfig.
        assertEquals(String.valueOf(GameSdkConfig.OVERSEA_AID), com.bytedance.ttgame.core.BuildConfig.APP_ID);
    }
}
