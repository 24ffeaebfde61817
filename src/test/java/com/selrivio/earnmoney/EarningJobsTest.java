/*
 * Robolectric tests for the earning screens opened from the dashboard, the ads placed on them, and
 * the app's typeface handling. Each test logs in a freshly registered account through logIn,
 * optionally with settings lines that apply to that new account. It then opens a screen with
 * Backend.open and drives it with clicks, touches and looper time. Coin results are checked in
 * three places: the totalcoins preference, the screen's label, and the task counts the server
 * reports through Backend.onServer. The server counts need await because the app sends its updates
 * in the background.
 */
package com.selrivio.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.androidadvance.androidsurvey.SurveyActivity;
import com.earn.dailymoney.R;
import com.selrivio.earnmoney.activity.DailyCheckInActivity;
import com.selrivio.earnmoney.activity.DailyTaskActivity;
import com.selrivio.earnmoney.activity.LoginActivity;
import com.selrivio.earnmoney.activity.MainActivity;
import com.selrivio.earnmoney.activity.ScratchToWinActivity;
import com.selrivio.earnmoney.activity.SpinToWinActivity;
import com.selrivio.earnmoney.activity.SurveyQusActivity;
import com.selrivio.earnmoney.activity.WatchAdsActivity;
import com.selrivio.earnmoney.activity.WatchVideoActivity;
import com.selrivio.earnmoney.util.FontLoader;
import com.selrivio.earnmoney.util.PreferenceHelper;
import com.selrivio.earnmoney.view.DTextView;
import com.selrivio.earnmoney.view.FontHelper;
import com.selrivio.earnmoney.view.TypefaceSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The earning screens, ads and styled text. */
@RunWith(RobolectricTestRunner.class)
public class EarningJobsTest {
    PreferenceHelper prefs;
    /**
     * Set by logIn for each test. screenWithAds replaces it with a second dashboard.
     */
    MainActivity main;
    /**
     * The logged-in account's server id, used to query its task counts.
     */
    String uid;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.device("device-earning");
        prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Settings must be written before register, because they apply to the account created next.
     */
    void logIn(String... settings) throws Exception {
        Backend.settings(settings);
        main = Backend.login(Backend.register("pw"), "pw");
        uid = main.getLoginData().getUserId();
    }

    /**
     * Moves the looper's clock forward by the given time, running every delayed post that falls
     * due on the way.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void spinPaysTheLandedPrize() throws Exception {
        logIn();
        SpinToWinActivity spin = Backend.open(main, R.id.spin, SpinToWinActivity.class);
        // Animation frames wait for the clock, so the wheel turns for its whole duration.
        ShadowChoreographer.setPaused(true);
        // The quota label starts at the daily limit stored at login. It drops as soon as play is
        // pressed, before the wheel stops.
        assertEquals("5", text(spin, R.id.spin_quota));
        Backend.click(spin, R.id.play);
        assertEquals("4", text(spin, R.id.spin_quota));
        // A press while the wheel turns is refused and uses no spin.
        Backend.click(spin, R.id.play);
        assertEquals("Wait untill Spin is stop", ShadowToast.getTextOfLatestToast());
        // 240 steps of 50 ms advance the clock by 12 s, long enough for the paused frames to carry
        // the spin animation to its end.
        for (int frame = 0; frame < 240; frame++) idleFor(50);
        int prize = prefs.getInt("todaySpintoWinCoinsKey", 0);
        // The prize is only known to be one of the wheel's values, so the test checks membership.
        // It then checks that today's spin coins, the label and the total agree.
        assertTrue(Arrays.asList("5", "10", "15", "20", "25", "30", "50", "75", "100", "150").contains(String.valueOf(prize)));
        assertEquals(String.valueOf(prize), text(spin, R.id.coin_txt));
        assertEquals(prize, prefs.getInt("totalcoins", 0));
        // The server's spin count falls from the default 5 to 4.
        Backend.await(() -> Backend.onServer(uid).getTaskDetails().getSpin() == 4);
    }

    @Test
    public void spinRefusals() throws Exception {
        // spin=0 gives the account no spins left, so play is refused with the spin-limit toast.
        logIn("spin=0");
        SpinToWinActivity spin = Backend.open(main, R.id.spin, SpinToWinActivity.class);
        Backend.click(spin, R.id.play);
        assertEquals("Maximum spin limit is 5 per day", ShadowToast.getTextOfLatestToast());
        // Spins remain now, but today's coins exceed the cap: 1001 > 1000, so the spin is refused
        // and the count stays at 3.
        prefs.putInt("SpintoWinDailyLimit", 3);
        prefs.putInt("todaySpintoWinCoinsKey", 1001);
        Backend.click(spin, R.id.play);
        assertEquals("Maximum coin limit is 1000 per day", ShadowToast.getTextOfLatestToast());
        assertEquals(3, prefs.getInt("SpintoWinDailyLimit", 0));
    }

    @Test
    public void scratchRevealsAndClaimsOnce() throws Exception {
        logIn();
        ScratchToWinActivity scratch = Backend.open(main, R.id.scratch_card, ScratchToWinActivity.class);
        assertEquals("1", text(scratch, R.id.scratch_quota));
        View card = scratch.findViewById(R.id.scratchTextView);
        // The prize is already written as the card's text before any scratching, between 100 and
        // 500.
        int prize = Integer.parseInt(((TextView) card).getText().toString());
        assertTrue(prize >= 100 && prize <= 500);
        // Sends ACTION_MOVE events on a grid 10 px apart over the whole card, using the size from
        // setup's layout pass, so enough of it is cleared to count as revealed.
        for (int x = 0; x < card.getWidth(); x += 10) {
            for (int y = 0; y < card.getHeight(); y += 10) {
                card.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        // The reveal uses the day's one card and shows the claim button. The server's count falls
        // to 0 before anything is claimed.
        assertEquals("0", text(scratch, R.id.scratch_quota));
        assertEquals(View.VISIBLE, scratch.findViewById(R.id.txClamCoin).getVisibility());
        Backend.await(() -> Backend.onServer(uid).getTaskDetails().getScratchCard() == 0);

        scratch.findViewById(R.id.txClamCoin).performClick();
        assertEquals(String.valueOf(prize), text(scratch, R.id.scratch_Coin));
        assertEquals(prize, prefs.getInt("totalcoins", 0));
        // A second claim is refused and the total stays the same, so the prize is paid once.
        scratch.findViewById(R.id.txClamCoin).performClick();
        assertEquals("Maximum scratch limit is 1 per day", ShadowToast.getTextOfLatestToast());
        assertEquals(prize, prefs.getInt("totalcoins", 0));
    }

    @Test
    public void surveyIsTakenOnce() throws Exception {
        logIn();
        SurveyQusActivity survey = Backend.open(main, R.id.take_survey, SurveyQusActivity.class);
        // The click starts SurveyActivity with the questionnaire JSON in the json_survey extra.
        Backend.click(survey, R.id.txtSurvy);
        Intent started = shadowOf(survey).peekNextStartedActivity();
        assertTrue(started.getStringExtra("json_survey").contains("question_title"));
        SurveyActivity questions = Backend.next(survey, SurveyActivity.class);
        // The form's children are used by position: 1 is the choice group, 2 the free-text field
        // and 3 the next button.
        ViewGroup form = (ViewGroup) ((ViewGroup) questions.findViewById(android.R.id.content)).getChildAt(0);
        // Answers each question until the survey finishes itself. Radio questions get their first
        // option, and text questions get "More tasks".
        for (int i = 0; !questions.isFinishing(); i++) {
            RadioGroup choices = (RadioGroup) form.getChildAt(1);
            if (choices.getVisibility() == View.VISIBLE) choices.check(choices.getChildAt(0).getId());
            else ((TextView) form.getChildAt(2)).setText("More tasks");
            form.getChildAt(3).performClick();
        }
        Intent answers = shadowOf(questions).getResultIntent();
        assertTrue(answers.getStringExtra("answers").contains("More tasks"));
        // receiveResult hands the answers to the survey screen as an OK result. That stores
        // SurveyComplete and shows the thank-you dialog.
        shadowOf(survey).receiveResult(started, Activity.RESULT_OK, answers);
        assertTrue(prefs.getBoolean("SurveyComplete", false));
        assertEquals("Thank you for taking the time to complete this survey.",
                Backend.dialogMessage());

        Backend.click(survey, R.id.txtSurvy);
        // With SurveyComplete stored, a second attempt is refused without opening the survey.
        assertEquals("You alredy part of survey!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void watchAdsInOrder() throws Exception {
        logIn();
        WatchAdsActivity ads = Backend.open(main, R.id.ads, WatchAdsActivity.class);
        // Ads must be watched in order, so the ten button is refused before the five.
        Backend.click(ads, R.id.imgAdsTen);
        assertEquals("show ad in sequence", ShadowToast.getTextOfLatestToast());
        Backend.click(ads, R.id.imgAdsFive);
        // One second of looper time lets the first ad load, show and pay its 5 coins.
        idleFor(1000);
        assertEquals(5, prefs.getInt("totalcoins", 0));
        assertEquals("Coins : 5", text(ads, R.id.total_coins_txt));
        Backend.await(() -> Backend.onServer(uid).getTaskDetails().getWatchAds() == 1);
        Backend.click(ads, R.id.imgAdsFive);
        assertEquals("you are already shown this ad, try tomorrow", ShadowToast.getTextOfLatestToast());

        // The server's count marks the ads already watched.
        Backend.api().updateTask(uid, "watch_ads", 3).execute();
        // The server's watch_ads count is now 3. Opening the screen once copies that count into
        // watchAdsCompleted, and a second instance then reads it.
        Robolectric.buildActivity(WatchAdsActivity.class).setup();
        Backend.await(() -> prefs.getInt("watchAdsCompleted", 0) == 3);
        ads = Robolectric.buildActivity(WatchAdsActivity.class).setup().get();
        Backend.click(ads, R.id.imgAdsFifteen);
        assertEquals("you are already shown this ad, try tomorrow", ShadowToast.getTextOfLatestToast());
        // Three ads count as done, so the twenty button is the next one allowed; offline it
        // reaches the load, and the total stays at the 5 earned above.
        offlineVideoPaysNothing(ads, R.id.imgAdsTwenty, 5);
    }

    /** Offline, the video fails to load: the spinner closes and the coins stay at the given total. */
    void offlineVideoPaysNothing(Activity screen, int button, int coins) {
        // With no network the video can't load: the spinner must close and no coins are paid.
        Backend.offline();
        Backend.click(screen, button);
        idleFor(1000);
        assertFalse(Backend.spinning());
        assertEquals(coins, prefs.getInt("totalcoins", 0));
    }

    @Test
    public void watchVideoPaysWithinTheLimit() throws Exception {
        // watch_video=4 leaves one video before the limit of 5. The one watched pays 50 coins and
        // brings the server count to 5.
        logIn("watch_video=4");
        WatchVideoActivity video = Backend.open(main, R.id.watch_video, WatchVideoActivity.class);
        Backend.click(video, R.id.imgWatchVideoAds);
        idleFor(1000);
        assertEquals(50, prefs.getInt("totalcoins", 0));
        assertEquals("Coins : 50", text(video, R.id.total_coins_txt));
        Backend.await(() -> Backend.onServer(uid).getTaskDetails().getWatchVideo() == 5);
        Backend.click(video, R.id.imgWatchVideoAds);
        // A further press is refused and pays nothing.
        assertEquals("Maximum spin limit is 5 per day", ShadowToast.getTextOfLatestToast());
        assertEquals(50, prefs.getInt("totalcoins", 0));
        // Setting the local count back to 4 lets the button reach the ad load again, this time
        // offline.
        prefs.putInt("watchVideoCompleted", 4);
        offlineVideoPaysNothing(video, R.id.imgWatchVideoAds, 50);
    }

    @Test
    public void dailyTasksRunTheirTimerInOrder() throws Exception {
        logIn();
        DailyTaskActivity tasks = Backend.open(main, R.id.daily_task, DailyTaskActivity.class);
        // Daily tasks also go in order, so the second task is refused first.
        Backend.click(tasks, R.id.llAdTwo);
        assertEquals("show ad in sequence", ShadowToast.getTextOfLatestToast());
        Backend.click(tasks, R.id.llAdOne);
        idleFor(1000);
        // After one second, the first task's ad has been placed in adsLayout1.
        assertEquals(1, ((ViewGroup) tasks.findViewById(R.id.adsLayout1)).getChildCount());
        // 69 more seconds, 70 in all with the second above, run the task timer out. The check mark
        // then shows and 100 coins are paid.
        idleFor(69000);
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.cbOne).getVisibility());
        assertEquals(100, prefs.getInt("totalcoins", 0));
        assertEquals("Coins : 100", text(tasks, R.id.total_coins_txt));
        Backend.await(() -> Backend.onServer(uid).getTaskDetails().getTask() == 1);
        Backend.click(tasks, R.id.llAdOne);
        assertEquals("you are already shown this ad, try tomorrow", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkInShowsTheEmptyViewAfterThreeSeconds() throws Exception {
        logIn();
        DailyCheckInActivity checkIn = Backend.open(main, R.id.daily_check_in, DailyCheckInActivity.class);
        // Right after the screen opens, the latest dialog is its progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals(View.GONE, checkIn.findViewById(R.id.llEmpty).getVisibility());
        // Three seconds of clock close the dialog and show the empty view.
        idleFor(3000);
        assertEquals(View.VISIBLE, checkIn.findViewById(R.id.llEmpty).getVisibility());
        assertTrue(!progress.isShowing());
    }

    /**
     * Logs in, opens the dashboard again, as the next start of the app does, with the ad ids the
     * server sent, then opens a screen that shows an interstitial and a banner.
     */
    WatchVideoActivity screenWithAds(String... settings) throws Exception {
        logIn(settings);
        // A new MainActivity reads the ad ids stored at login, as a later app start would; 600 ms
        // lets it finish.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(600);
        WatchVideoActivity screen = Backend.open(main, R.id.watch_video, WatchVideoActivity.class);
        // Two seconds let the screen's interstitial and banner load.
        idleFor(2000);
        return screen;
    }

    /**
     * The interstitial shows as a dialog whose content's first child is a TextView. Its text names
     * the network that served the ad.
     */
    static String adShown() {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    /**
     * The banner is the first child of adsLayout. A native ad is read through its title view; any
     * other banner is itself a TextView.
     */
    static String banner(Activity screen) {
        View banner = ((ViewGroup) screen.findViewById(R.id.adsLayout)).getChildAt(0);
        TextView title = banner.findViewById(R.id.native_ad_title);
        return title != null ? title.getText().toString() : ((TextView) banner).getText().toString();
    }

    @Test
    public void adsComeFromTheServersNetwork() throws Exception {
        // With the default settings, the interstitial and the banner both come from the first
        // network.
        WatchVideoActivity screen = screenWithAds();
        assertEquals("Facebook ad", adShown());
        assertEquals("Facebook native ad", banner(screen));

        // check_add_type=true switches both ads to the other network.
        screen = screenWithAds("check_add_type=true");
        assertEquals("Google ad", adShown());
        assertEquals("Google banner", banner(screen));
    }

    @Test
    public void adsFallBackToStartApp() throws Exception {
        // Empty ids for both the interstitial and the native ad make both placements fall back to
        // a third network.
        WatchVideoActivity screen = screenWithAds("fb_full_scrin=", "fb_netive=");
        assertEquals("StartApp ad", adShown());
        assertEquals("StartApp Mrec", banner(screen));
    }

    @Test
    public void styledText() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The title is the second child of the mobile field's parent, and its text is spanned.
        TextView title = (TextView) ((ViewGroup) login.findViewById(R.id.etMobileNumber).getParent()).getChildAt(1);
        Spanned text = (Spanned) title.getText();
        assertEquals("Log in to Daily Money", text.toString());
        // Only the span's range is styled. Its typeface is checked by applying the span to a fresh
        // paint, while the rest of the title keeps the regular face.
        TypefaceSpan bold = text.getSpans(0, text.length(), TypefaceSpan.class)[0];
        assertEquals("Daily Money", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString());
        TextPaint paint = new TextPaint();
        bold.updateDrawState(paint);
        assertEquals(FontHelper.loadTypeface(login, "Lato-Bold.ttf"), paint.getTypeface());
        assertEquals(FontHelper.loadTypeface(login, "Lato-Regular.ttf"), title.getTypeface());

        // Inflated with no parent only to check DTextView's setup: a left compound drawable, and
        // the typeface FontLoader makes for the value 2.
        View row = LayoutInflater.from(login).inflate(R.layout.item_payment, null);
        DTextView coins = row.findViewById(R.id.txtCoins);
        assertTrue(coins.getCompoundDrawables()[0] != null);
        assertEquals(FontLoader.createTypeface(login, 2), coins.getTypeface());
    }
}
