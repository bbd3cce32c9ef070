/*
 * Holds plain card data for the cover flow: a label, an icon resource and a repeat flag,
 * defaulting to empty, 0 and true.
 */
package comm.cchong.HealthPlan.loseWeight;

class WorkoutItem 
{
	final SixPackExeActivity activity;
	
	WorkoutItem(SixPackExeActivity activity)
	{
		this.activity = activity;
		this.label = "";
		this.hasRepeats = true;
		this.iconId = 0;
	}
	
    String label;
    boolean hasRepeats;
    int iconId;
}
