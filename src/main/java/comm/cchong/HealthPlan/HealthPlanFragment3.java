package comm.cchong.HealthPlan;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Core.StepCounterManager;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialogEn;
import comm.cchong.HearingCheckPro.R;

/**
 * Builds the health-plan menu, attaching a dedicated listener to each entry button, and animates
 * the step bar up to today's step count each time the fragment resumes. ids and listeners are
 * paired by position, and every listener is constructed with this fragment. gotoShareApp opens a
 * share dialog that offers every installed app able to receive plain text.
 */
public class HealthPlanFragment3 extends Fragment {
    StepBar mStepBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_health_plan, container, false);
        mStepBar = (StepBar) v.findViewById(R.id.hp_step_bar);
        // This array has 32 ids, paired with the 32 listeners below. Adding or removing a button
        // means changing both arrays at the same index, or the wrong handler gets attached. Each
        // id must exist in fragment_health_plan, or findViewById returns null and
        // setOnClickListener throws.
        int[] ids = {R.id.hp_fast_exe, R.id.hp_six_pack, R.id.hp_vision_blind_move, R.id.hp_vision_close_two_eye,
                R.id.hp_vision_exercise, R.id.hp_vision_focus, R.id.hp_vision_focus_alt, R.id.hp_vision_left_right,
                R.id.hp_vision_two_object, R.id.hp_vision_up_down, R.id.hp_vision_zayan, R.id.hp_xinli_kangya,
                R.id.hp_xinli_yiyuzheng, R.id.hp_xinli_zibizheng, R.id.hp_listen_step1, R.id.hp_listen_step2,
                R.id.hp_listen_step3, R.id.hp_listen_step4, R.id.hp_listen_step5, R.id.hp_listen_diet,
                R.id.hp_vision_diet, R.id.hp_xinli_diet, R.id.hp_listen_video, R.id.hp_vision_video, R.id.hp_xinli_video,
                R.id.hp_listen_history, R.id.hp_vision_history, R.id.hp_xinli_history, R.id.hp_pedometer,
                R.id.hp_my_task, R.id.hp_reminder, R.id.hp_share};
        View.OnClickListener[] listeners = {new FastExeListener(this), new SixPackTrainListener(this),
                new VisionBlindMoveTrainListener(this), new VisionCloseTwoEyeTrainListener(this),
                new VisionExerciseTrainListener(this), new VisionFocusListener(this), new VisionFocusAltListener(this),
                new VisionLeftRightTrainListener(this), new VisionTwoObjectTrainListener(this),
                new UpDownBallTrainListener(this), new VisionZayanTrainListener(this), new KangyaTrainListener(this),
                new YiyuzhengTrainListener(this), new ZibizhengTrainListener(this), new ListenStep1Listener(this),
                new ListenStep2Listener(this), new ListenStep3Listener(this), new ListenStep4Listener(this),
                new ListenStep5Listener(this), new ListenDietNewsListener(this), new VisionDietNewsListener(this),
                new XinliDietNewsListener(this), new ListenVideoListener(this), new VisionVideoListener(this),
                new XinliVideoListener(this), new ListenHistoryListener(this), new VisionHistoryListener(this),
                new XinliHistoryListener(this), new PedometerListener(this), new MyTaskListener(this),
                new ReminderListListener(this), new ShareAppListener(this)};
        for (int i = 0; i < ids.length; i++) {
            v.findViewById(ids[i]).setOnClickListener(listeners[i]);
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts from 0 up to today's step total over one second. Running this in onResume means
        // the bar replays and picks up new steps whenever the screen returns. Each intermediate
        // value goes to StepBarAnimationListener.
        ValueAnimator animator = ValueAnimator.ofInt(0, StepCounterManager.sharedInstance().getDataToday().getStep());
        animator.addUpdateListener(new StepBarAnimationListener(this));
        animator.setDuration(1000);
        animator.start();
    }

    public void gotoShareApp(View view) {
        CChongShareDialogEn dialog = new CChongShareDialogEn();
        dialog.setData(getActivity());
        // The same share string is passed for both text arguments.
        dialog.setDauInfo(getString(R.string.share), getString(R.string.cc_health_plan_share),
                getString(R.string.cc_health_plan_share));
        // Offers the activities that can handle ACTION_SEND with type text/plain as share targets.
        dialog.setResolveData(getActivity().getPackageManager()
                .queryIntentActivities(new Intent(Intent.ACTION_SEND).setType("text/plain"), 0));
        dialog.show(getFragmentManager(), "DAUshare");
    }
}
