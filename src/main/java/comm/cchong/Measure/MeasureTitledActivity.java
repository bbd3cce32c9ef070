/*
 * Base for screens whose title is a string resource, fixed by each subclass's no-argument
 * constructor and applied after the base creation step has run. open starts any activity class
 * from any context with an explicit intent.
 */
package comm.cchong.Measure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;

public abstract class MeasureTitledActivity extends CCSupportActivity {
    private final int mTitle;

    protected MeasureTitledActivity(int title) {
        mTitle = title;
    }

    static void open(Context ctx, Class<?> target) {
        ctx.startActivity(new Intent(ctx, target));
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(mTitle);
    }
}
