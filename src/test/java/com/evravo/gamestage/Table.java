/*
 * Helpers shared by PlayTest and RulesTest that launch MainActivity, seed and read its
 * SharedPreferences, advance the paused main looper, and send touch events to the centres of the
 * stage's sprites. Every helper that touches the stage finds the live _5pk as the first child of
 * Main.view, so it only works after launch. The waits poll the public gamestage and ActionStart
 * fields in 500 ms steps, with a fixed cap. get and call reach private fields and methods by name
 * through reflection.
 */
package com.evravo.gamestage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.evravo.fs5pk.Main;
import com.evravo.fs5pk.MainActivity;
import com.evravo.graphics.Image;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/** Starts the app and touches its table as a player does. */
final class Table {

    /**
     * Storing this same yyyy/MM/dd text under LoginDate marks today's bonus as taken.
     */
    static String today() {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
    }

    /**
     * Robolectric gives each test a new application, so this preferences file starts empty in
     * every test.
     */
    static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserData", Context.MODE_PRIVATE);
    }

    /** Launches the app and runs past the intro; bonusTaken stores today's bonus as taken. */
    static ActivityController<MainActivity> launch(boolean bonusTaken) {
        if (bonusTaken) saved().edit().putString("LoginDate", today()).commit();
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // 1500 ms gets past the intro, which keeps ActionStart set until some time between 1000
        // and 1500 ms.
        run(1500);
        return app;
    }

    static _5pk stage() {
        return (_5pk) Main.view.getChildAt(0);
    }

    static void run(long ms) {
        // Advances the looper's clock by ms and runs every task that falls due, including delayed
        // repeats and animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Touches the sprite and leaves what the touch posted unrun. */
    static void press(Image sprite, int action) {
        // Uses the centre of the on-screen rectangle, which takes Main.ScaleX and ScaleY into
        // account, so the touch lands on the sprite on any screen size.
        Rect r = sprite.getDisplayRect();
        long now = SystemClock.uptimeMillis();
        stage().dispatchTouchEvent(MotionEvent.obtain(now, now, action, r.centerX(), r.centerY(), 0));
    }

    static void touch(Image sprite, int action) {
        press(sprite, action);
        // A zero-length run executes what the touch has already made due, without moving the
        // clock.
        run(0);
    }

    static void tap(Image sprite) {
        touch(sprite, MotionEvent.ACTION_DOWN);
        touch(sprite, MotionEvent.ACTION_UP);
    }

    /** Runs until the hand is over and the table takes input again (at most a minute). */
    static void untilIdle() {
        // 120 rounds of 500 ms cap the wait at 60 s.
        for (int i = 0; i < 120 && (stage().gamestage != 0 || stage().ActionStart); i++) run(500);
    }

    /** Deals a hand and runs until the cards are face up. */
    static void deal() {
        tap(stage().btnstart);
        // Waits up to 20 × 500 ms = 10 s, until gamestage reaches 2, the state in which the cards
        // are face up and holds can change.
        for (int i = 0; i < 20 && stage().gamestage != 2; i++) run(500);
    }

    /** After a deal: the hand becomes these card codes, all held, and START draws. */
    static void drawHeld(int... codes) {
        _5pk s = stage();
        // Writing cardcodes after the deal decides what the draw scores. Every hold marker is
        // shown so that no card is replaced.
        s.cardcodes = codes.clone();
        for (int i = 0; i < 5; i++) s.holdmv[i].setVisible(true);
        tap(s.btnstart);
        untilIdle();
    }

    /** A hand for GetWinType and autopreserve: {rank, suit, position} of each card code. */
    static int[][] hand(int... codes) {
        int[][] h = new int[5][];
        // The low four bits are the rank and the rest the suit: 29 becomes {13, 1, i} and 82
        // becomes {2, 5, i}.
        for (int i = 0; i < 5; i++) h[i] = new int[]{codes[i] & 15, codes[i] >> 4, i};
        return h;
    }

    static Object get(Object target, String name) throws Exception {
        // Walks up from the runtime class so that inherited private fields are found too; the
        // first field with that name wins.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f.get(target);
                }
            }
        }
        throw new NoSuchFieldException(name);
    }

    static Object call(Object target, String name, Object... args) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // Matches on name and argument count only, so overloads with the same count are
                // not told apart. Exceptions thrown by the method arrive wrapped in
                // InvocationTargetException.
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    return m.invoke(target, args);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }
}
