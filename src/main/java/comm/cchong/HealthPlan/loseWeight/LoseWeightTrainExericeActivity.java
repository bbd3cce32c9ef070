package comm.cchong.HealthPlan.loseWeight;

/**
 * Plays the inherited lose-weight audio, then attaches an exercise completion listener, but only
 * when playContent left a player in place.
 */
public class LoseWeightTrainExericeActivity extends LoseWeightTrainShuiqianActivity {
	@Override
	public void playContent() {
		super.playContent();
		if (mediaPlayer != null) {
			mediaPlayer.setOnCompletionListener(new ExerciseCompletionListener(this));
		}
	}
}
