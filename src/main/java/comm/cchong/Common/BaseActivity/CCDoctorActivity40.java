/*
 * Adds nothing to CCSupportActivity; it only gives subclasses that base.
 */
package comm.cchong.Common.BaseActivity;

public class CCDoctorActivity40 extends CCSupportActivity {
}
