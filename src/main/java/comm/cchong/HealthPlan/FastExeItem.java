/*
 * One cover-flow entry: FastExePagerAdapter shows its title and image resource; it also carries an
 * enabled flag.
 */
package comm.cchong.HealthPlan;

class FastExeItem
{
    final FastExeActivity activity;

    String title;
    boolean enabled;
    int imageResId;

    FastExeItem(FastExeActivity activity)
    {
        this.activity = activity;
        this.title = "";
        this.enabled = true;
        this.imageResId = 0;
    }
}
