/*
 * initView asks for the lesson whose id came in the intent; onLesson fills the titles, watermark
 * and tabs, then starts playback unless the lesson is unpaid. play resets the one MediaPlayer and
 * prepares the chosen route's URL asynchronously, and its prepared listener seeks, starts and
 * applies the speed. The prepared flag gates every call that needs a ready player, and the
 * progress runnable polls it twice a second. Positions are kept per lesson id in the positions
 * preferences, saved on lesson change and on pause, and offered again through go_on_play.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.bean.Lesson;
import com.brarovia.newyunketang.pay.Billing;
import com.brarovia.newyunketang.presenter.LessonPresenter;
import com.brarovia.newyunketang.widget.ViewsPagerAdapter;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.video.enums.WaterType;
import com.brarovia.video.utils.HttpUrlUtil;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;

/**
 * Plays a lesson: its video on the TextureView, with the player's controls, and its intro and its
 * course's lessons in two tabs below. LessonDetailActivity_ViewBinding sets the views and arrays.
 */
public class LessonDetailActivity extends BaseActivity implements LessonPresenter.View,
        TextureView.SurfaceTextureListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Intent extra holding the lesson id; without it the screen asks for id 0.
     */
    public static final String ID = "id";

    TabLayout tabLayout;
    ViewPager viewPager;
    TextView titleTV;
    TextView videoTitleTV;
    TextView payLeanTV;
    TextView collectTV;
    TextView downloadTV;
    TextView changeTV;
    TextView hideTV;
    View videoControlPanel;
    View topView;
    View menuView;
    ImageView coverIV;
    AppCompatSeekBar seekBar;
    TextView totalTimeTV;
    TextView currentTimeTV;
    CheckBox speedCB;
    CheckBox fullScreenCB;
    WaterView watermarkIV;
    CheckBox playPauseCB;
    TextureView textureView;
    TextView seekTimeTV;
    View surfaceContainer;
    View bottomView;
    ImageView shareIV;
    CheckBox lockerCB;
    View titleContainer;
    ImageView goRightControlPanelIV;
    TextView goOnPlayIV;
    ImageView screenshotIV;
    ProgressBar progress2;
    ConstraintLayout playCompeteContainer;
    /**
     * Its length sets how many routes the change button cycles through; url() wraps the index over
     * urls, so the two counts may differ.
     */
    String[] routeType;
    /**
     * Labels such as "1.5X": setSpeed strips X and parses the rest as a float, so each must be a
     * number after that.
     */
    String[] speeds;

    private final LessonPresenter lessonPresenter = new LessonPresenter();
    /**
     * One player for the screen's whole life: reset before every source and released only in
     * onDestroy.
     */
    final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Maps a lesson id, as a string, to its last position in milliseconds.
     */
    private SharedPreferences positions;
    /**
     * Null until the first answer arrives; click handlers return early while it is.
     */
    private Lesson lesson;
    /**
     * True only between the prepared callback and the next reset; each call that needs a prepared
     * player checks it.
     */
    private boolean prepared;
    /**
     * Set when a priced lesson isn't bought; cleared after a successful payment.
     */
    private boolean unpaid;
    /**
     * Indexes into routeType and speeds, starting at 0 and kept across lessons.
     */
    private int route;
    private int speed;

    /**
     * Reposts itself every 500 ms from initView until onDestroy removes it; while seekTimeTV
     * shows, the user is dragging, so the thumb stays where the finger put it.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (prepared && seekTimeTV.getVisibility() != View.VISIBLE) {
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                currentTimeTV.setText(time(mediaPlayer.getCurrentPosition()));
            }
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_detail;
    }

    @Override
    protected void inject() {
    }

    @Override
    protected void initView() {
        lessonPresenter.attachView(this);
        positions = getSharedPreferences("positions", MODE_PRIVATE);
        textureView.setSurfaceTextureListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);
        // Unchecking the play box goes to onCheckChange, which pauses the finished player; the
        // panel then offers re_play and play_next.
        mediaPlayer.setOnCompletionListener(mp -> {
            playPauseCB.setChecked(false);
            playCompeteContainer.setVisibility(View.VISIBLE);
        });
        lessonPresenter.lesson(getIntent().getIntExtra(ID, 0));
        handler.post(progress);
    }

    @Override
    public void onLesson(Lesson lesson) {
        // Must come before lesson is replaced, so the old position is stored under the old id; on
        // the first answer nothing is saved because prepared is still false.
        savePosition();
        this.lesson = lesson;
        titleTV.setText(lesson.course);
        videoTitleTV.setText(lesson.title);
        onCollect(lesson.collected);
        // Applies each WaterType whose code equals lesson.waterType; with no match the watermark
        // keeps what it showed before.
        for (WaterType type : WaterType.values()) {
            if (type.getWaterType() == lesson.waterType) {
                watermarkIV.setWater(type, lesson.waterText);
            }
        }
        // Both tab pages are rebuilt for every lesson; picking a row loads that lesson into this
        // same screen.
        TextView intro = new TextView(this);
        intro.setText(lesson.intro);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lesson.lessons));
        list.setOnItemClickListener((parent, view, position, id) ->
                lessonPresenter.lesson(lesson.lessons.get(position).id));
        viewPager.setAdapter(new ViewsPagerAdapter(Arrays.asList(intro, list),
                Arrays.asList(getString(R.string.intro), getString(R.string.lesson_list))));
        playCompeteContainer.setVisibility(View.GONE);
        coverIV.setVisibility(View.VISIBLE);
        // Offers resuming only when a position above 0 was saved for this lesson.
        goOnPlayIV.setVisibility(positions.getInt(String.valueOf(lesson.id), 0) > 0 ? View.VISIBLE : View.GONE);
        // a priced lesson that isn't bought doesn't play
        unpaid = lesson.price > 0 && !lesson.bought;
        payLeanTV.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        // Clearing prepared before reset keeps the ticker and controls off the player, and the
        // reset stops the previous video even when the new lesson won't play.
        prepared = false;
        mediaPlayer.reset();
        if (!unpaid) {
            play(0);
        }
    }

    /**
     * position is the millisecond point to start at once preparing ends, e.g. the current point
     * when the route changes.
     */
    private void play(int position) {
        prepared = false;
        mediaPlayer.reset();
        progress2.setVisibility(View.VISIBLE);
        // Set on each call so the listener captures this call's position.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            progress2.setVisibility(View.GONE);
            coverIV.setVisibility(View.GONE);
            // Max in milliseconds, so seek bar progress and player positions share one unit.
            seekBar.setMax(mp.getDuration());
            totalTimeTV.setText(time(mp.getDuration()));
            mp.seekTo(position);
            mp.start();
            playPauseCB.setChecked(true);
            setSpeed();
        });
        // prepareAsync returns at once and the listener above finishes the start; a source that
        // can't be set goes to onFail.
        try {
            mediaPlayer.setDataSource(url());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            onFail(e.getMessage());
        }
    }

    /**
     * The route index wraps over the URLs, e.g. route 2 with two URLs plays the first.
     */
    private String url() {
        return lesson.urls.get(route % lesson.urls.size());
    }

    /**
     * Minutes aren't capped, so 125000 gives "02:05" and 3700000 gives "61:40".
     */
    private static String time(int ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    /**
     * Only a prepared player has a position worth keeping, so a lesson that never started keeps
     * its earlier saved value.
     */
    private void savePosition() {
        if (prepared) {
            positions.edit().putInt(String.valueOf(lesson.id), mediaPlayer.getCurrentPosition()).apply();
        }
    }

    @Override
    public void onCollect(boolean collected) {
        collectTV.setText(collected ? R.string.collected : R.string.collect);
    }

    /**
     * Does nothing while the screen is locked or before the lesson has come; an unpaid lesson's
     * download and change ask for payment.
     */
    @OnClick({R.id.pay_lean, R.id.collect, R.id.download, R.id.change, R.id.go_right_control_panel,
            R.id.go_on_play, R.id.screenshot})
    public void onClickWithCheck(View v) {
        if (lockerCB.isChecked() || lesson == null) {
            return;
        }
        // For an unpaid lesson, download and change are sent to the payment case; other buttons
        // act as usual.
        boolean pay = unpaid && (v.getId() == R.id.download || v.getId() == R.id.change);
        switch (pay ? R.id.pay_lean : v.getId()) {
            case R.id.pay_lean:
                // On true the lesson becomes playable and starts from the beginning; otherwise a
                // toast says it is unpaid.
                if (Billing.pay(this, lesson.id, lesson.price)) {
                    unpaid = false;
                    payLeanTV.setVisibility(View.GONE);
                    play(0);
                } else {
                    Toast.makeText(this, R.string.unpaid, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.collect:
                lessonPresenter.collect(lesson.id);
                break;
            // Queues the current route's URL with the system DownloadManager into this app's
            // external Movies folder, under the name HttpUrlUtil.getRealFileNameWithEX gives for
            // that URL.
            case R.id.download:
                ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(
                        new DownloadManager.Request(Uri.parse(url())).setTitle(lesson.title)
                                .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_MOVIES,
                                        HttpUrlUtil.getRealFileNameWithEX(url())));
                Toast.makeText(this, R.string.download_start, Toast.LENGTH_SHORT).show();
                break;
            case R.id.change:
                // Cycles the route, e.g. with three labels 0, 1, 2, 0, and restarts at the current
                // point when a video was prepared, else from 0.
                route = (route + 1) % routeType.length;
                changeTV.setText(routeType[route]);
                play(prepared ? mediaPlayer.getCurrentPosition() : 0);
                break;
            case R.id.go_right_control_panel:
                if (menuView != null) {
                    menuView.setVisibility(menuView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            case R.id.go_on_play:
                // Works only once prepared, since seeking needs a prepared player.
                if (prepared) {
                    mediaPlayer.seekTo(positions.getInt(String.valueOf(lesson.id), 0));
                    goOnPlayIV.setVisibility(View.GONE);
                }
                break;
            default:
                screenshot();
                break;
        }
    }

    /**
     * Copies the TextureView's current frame into a bitmap of the view's size and writes it as PNG
     * into this app's external Pictures folder, named by the current time in milliseconds; PNG
     * ignores the quality 100.
     */
    private void screenshot() {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "screenshot_" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = textureView.getBitmap(Bitmap.createBitmap(textureView.getWidth(),
                textureView.getHeight(), Bitmap.Config.ARGB_8888));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, getString(R.string.screenshot_saved, file.getPath()), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            onFail(e.getMessage());
        }
    }

    @OnClick({R.id.share, R.id.back, R.id.back_white})
    public void onClick(View v) {
        // Shares plain text of the title and the current route's URL through a chooser.
        if (v.getId() == R.id.share) {
            if (lesson != null) {
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, lesson.title + " " + url()), null));
            }
        } else if (fullScreenCB.isChecked()) {
            fullScreenCB.setChecked(false);
        } else {
            finish();
        }
    }

    @OnCheckedChanged({R.id.speed, R.id.full_screen, R.id.play_pause, R.id.locker})
    public void onCheckChange(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.play_pause:
                // Before preparing, the box changes state but the player is left alone.
                if (prepared && checked) {
                    mediaPlayer.start();
                } else if (prepared) {
                    mediaPlayer.pause();
                }
                break;
            case R.id.speed:
                // The box only serves as a button: every toggle, either way, moves to the next
                // speed and wraps from last to first.
                speed = (speed + 1) % speeds.length;
                speedCB.setText(speeds[speed]);
                setSpeed();
                break;
            case R.id.full_screen:
                // Full screen forces landscape, hides the views above and below and lets the video
                // fill the height; leaving restores the video_height dimension.
                setRequestedOrientation(checked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                topView.setVisibility(checked ? View.GONE : View.VISIBLE);
                bottomView.setVisibility(checked ? View.GONE : View.VISIBLE);
                surfaceContainer.getLayoutParams().height = checked ? ViewGroup.LayoutParams.MATCH_PARENT
                        : getResources().getDimensionPixelSize(R.dimen.video_height);
                surfaceContainer.requestLayout();
                break;
            default:
                // The locker box: checked hides the controls and title, and onClickWithCheck
                // ignores its buttons.
                videoControlPanel.setVisibility(checked ? View.GONE : View.VISIBLE);
                titleContainer.setVisibility(checked ? View.GONE : View.VISIBLE);
                break;
        }
    }

    private void setSpeed() {
        if (prepared) {
            // A label like "2X" becomes 2.0; an unprepared player gets the speed later from play's
            // prepared listener.
            mediaPlayer.setPlaybackParams(new PlaybackParams()
                    .setSpeed(Float.parseFloat(speeds[speed].replace("X", ""))));
        }
    }

    @OnClick({R.id.re_play, R.id.play_next})
    public void onVideoPlayCompleteClick(View v) {
        // After the last lesson next is 0, so play_next only warns and the panel stays.
        if (v.getId() == R.id.play_next && lesson.next == 0) {
            Toast.makeText(this, R.string.last_lesson, Toast.LENGTH_SHORT).show();
            return;
        }
        playCompeteContainer.setVisibility(View.GONE);
        if (v.getId() == R.id.re_play) {
            play(0);
        } else {
            // The next lesson arrives through onLesson, which saves this one's position and starts
            // the new one.
            lessonPresenter.lesson(lesson.next);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also fires for the ticker's setProgress, but the text only shows while dragging.
        seekTimeTV.setText(time(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekTimeTV.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekTimeTV.setVisibility(View.GONE);
        // Seeks once on release instead of on every drag step.
        if (prepared) {
            mediaPlayer.seekTo(seekBar.getProgress());
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mediaPlayer.setSurface(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the texture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves before pausing; unchecking the play box then pauses through onCheckChange.
        savePosition();
        playPauseCB.setChecked(false);
    }

    @Override
    protected void onDestroy() {
        // The ticker stops before release so it never queries a released player; detaching drops
        // answers still in flight.
        handler.removeCallbacks(progress);
        mediaPlayer.release();
        lessonPresenter.detachView();
        super.onDestroy();
    }
}
