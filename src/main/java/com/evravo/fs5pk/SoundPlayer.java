/*
 * Loads every sound into one SoundPool when constructed and plays each by the sample ID that load
 * returned; the public methods only choose the ID. Loading is asynchronous, so a sound asked for
 * right after construction may not play yet.
 */
package com.evravo.fs5pk;

import android.content.Context;
import android.media.SoundPool;

/** The game's short sounds, each from res/raw. */
public class SoundPlayer {
    private final SoundPool pool;
    private final int click;
    private final int coin;
    private final int lose;
    private final int movecard;
    private final int flipcard;
    private final int winmove;
    private final int[] prize = new int[5];

    public SoundPlayer(Context context) {
        // At most six sounds play at once.
        pool = new SoundPool.Builder().setMaxStreams(6).build();
        click = pool.load(context, R.raw.click, 1);
        coin = pool.load(context, R.raw.coin, 1);
        lose = pool.load(context, R.raw.lose, 1);
        movecard = pool.load(context, R.raw.movecard, 1);
        flipcard = pool.load(context, R.raw.flipcard, 1);
        winmove = pool.load(context, R.raw.winmove, 1);
        int[] prizes = {R.raw.prize1, R.raw.prize2, R.raw.prize3, R.raw.prize4, R.raw.prize5};
        // prize[i] holds prize(i+1), so m5pkmprize1 plays index 0.
        for (int i = 0; i < 5; i++) prize[i] = pool.load(context, prizes[i], 1);
    }

    private void play(int sound) {
        // Full left and right volume, priority 1, loop 0 (play once), normal rate.
        pool.play(sound, 1f, 1f, 1, 0, 1f);
    }

    public void btnClick() {
        play(click);
    }

    public void m5pkcoinsound() {
        play(coin);
    }

    public void m5pklosesound() {
        play(lose);
    }

    public void m5pkmovecard() {
        play(movecard);
    }

    public void m5pkflipcard() {
        play(flipcard);
    }

    public void m5pkwinmove() {
        play(winmove);
    }

    public void m5pkmprize1() {
        play(prize[0]);
    }

    public void m5pkmprize2() {
        play(prize[1]);
    }

    public void m5pkmprize3() {
        play(prize[2]);
    }

    public void m5pkmprize4() {
        play(prize[3]);
    }

    public void m5pkmprize5() {
        play(prize[4]);
    }
}
