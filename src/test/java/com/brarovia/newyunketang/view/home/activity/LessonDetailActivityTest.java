/*
 * Drives LessonDetailActivity against StubServer's lessons 1 to 3. Each test opens a lesson by id,
 * hands the video view a surface and waits for the video title that shows the server has answered.
 * ShadowMediaPlayer plays the four registered files as 60-second media, so advancing the looper 61
 * seconds reaches the end of playback.
 */
package com.brarovia.newyunketang.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.View;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.ServerTest;
import com.brarovia.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

public class LessonDetailActivityTest extends ServerTest {
    private ActivityController<LessonDetailActivity> controller;
    private LessonDetailActivity activity;

    /**
     * ShadowMediaPlayer prepares only sources registered here. Each one gets a 60000 ms duration
     * and no preparation delay, which is why the total time reads 01:00.
     */
    @Before
    public void registerVideos() {
        for (String name : new String[]{"1-1", "1-2", "2-1", "2-2"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18080/files/" + name + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    private void open(int id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonDetailActivity.class)
                .putExtra(LessonDetailActivity.ID, id);
        controller = Robolectric.buildActivity(LessonDetailActivity.class, intent).setup();
        activity = controller.get();
        // Robolectric's TextureView never gets a surface of its own, so the test calls the
        // activity's listener by hand.
        activity.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 220);
        await(() -> activity.videoTitleTV.length() > 0);
    }

    private ShadowMediaPlayer player() {
        // The shadow exposes the player's state, such as IDLE, STARTED or PAUSED.
        return Shadow.extract(activity.mediaPlayer);
    }

    /**
     * Waits until playback has started, then moves the clock past the 60 second length so the
     * completion view can appear.
     */
    private void playToEnd() throws Exception {
        await(() -> activity.playPauseCB.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    @Test
    public void playsTheLessonWithItsControls() throws Exception {
        open(1);
        await(() -> activity.playPauseCB.isChecked());
        assertEquals("会计基础", activity.titleTV.getText().toString());
        assertEquals("01:00", activity.totalTimeTV.getText().toString());
        assertEquals(View.GONE, activity.progress2.getVisibility());
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
        click(activity.playPauseCB);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player().getState());
        click(activity.playPauseCB);

        // Calls the SeekBar listener by hand around setProgress, as a drag would; 30000 ms shows
        // as 00:30 while dragging.
        activity.onStartTrackingTouch(activity.seekBar);
        activity.seekBar.setProgress(30000);
        assertEquals("00:30", activity.seekTimeTV.getText().toString());
        activity.onStopTrackingTouch(activity.seekBar);
        click(activity.speedCB);
        assertEquals("1.25X", activity.speedCB.getText().toString());
        // Changing line restarts the player, which must come back at or after the 30 second seek
        // position.
        click(activity.changeTV);
        assertEquals("线路二", activity.changeTV.getText().toString());
        await(() -> player().getState() == ShadowMediaPlayer.State.STARTED);
        assertTrue(activity.mediaPlayer.getCurrentPosition() >= 30000);

        // Full screen asks for landscape and hides the lower part of the page.
        click(activity.fullScreenCB);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.GONE, activity.bottomView.getVisibility());
        click(activity.findViewById(R.id.back_white));
        assertEquals(View.VISIBLE, activity.topView.getVisibility());
        click(activity.goRightControlPanelIV);
        assertEquals(View.VISIBLE, activity.menuView.getVisibility());
        click(activity.screenshotIV);
        // The toast ends with the saved file's path after a full-width colon, and that file must
        // not be empty.
        assertTrue(new File(ShadowToast.getTextOfLatestToast().split("：")[1]).length() > 0);
        click(activity.shareIV);
        // Sharing goes through a chooser, so the text is in the chooser's EXTRA_INTENT, not on the
        // started intent itself.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("第一节 会计要素 http://127.0.0.1:18080/files/1-2.mp4", share.getStringExtra(Intent.EXTRA_TEXT));
        click(activity.downloadTV);
        // One request in the shadow DownloadManager shows that exactly one download was queued.
        assertEquals(1, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        click(activity.collectTV);
        // This waits because the collect answer arrives asynchronously from lesson/collect.
        await(() -> "已收藏".contentEquals(activity.collectTV.getText()));

        playToEnd();
        // Replay hides the completion view; the second playToEnd brings it back for play_next.
        click(activity.findViewById(R.id.re_play));
        assertEquals(View.GONE, activity.playCompeteContainer.getVisibility());
        playToEnd();
        click(activity.findViewById(R.id.play_next));
        await(() -> "第二节 借贷记账".contentEquals(activity.videoTitleTV.getText()));
        await(() -> activity.playPauseCB.isChecked());
        // Seeking to 20 seconds and then destroying the activity sets up the resume offer that the
        // second open(2) checks through goOnPlayIV.
        activity.mediaPlayer.seekTo(20000);
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();

        open(2);
        assertEquals(View.VISIBLE, activity.goOnPlayIV.getVisibility());
        await(() -> activity.playPauseCB.isChecked());
        click(activity.goOnPlayIV);
        assertTrue(activity.mediaPlayer.getCurrentPosition() >= 20000);
        click(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockedClicksDoNothing() throws Exception {
        open(1);
        click(activity.lockerCB);
        assertEquals(View.GONE, activity.videoControlPanel.getVisibility());
        click(activity.changeTV);
        click(activity.goRightControlPanelIV);
        assertEquals("线路一", activity.changeTV.getText().toString());
        assertEquals(View.GONE, activity.menuView.getVisibility());
    }

    @Test
    public void unpaidLessonDoesNotPlay() throws Exception {
        open(3);
        assertEquals(View.VISIBLE, activity.payLeanTV.getVisibility());
        click(activity.downloadTV);
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        assertEquals(ShadowMediaPlayer.State.IDLE, player().getState());
    }

    @Test
    public void lastLessonHasNoNext() throws Exception {
        open(2);
        playToEnd();
        click(activity.findViewById(R.id.play_next));
        assertEquals("已是最后一节", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.playCompeteContainer.getVisibility());
    }
}
