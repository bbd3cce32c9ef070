package comm.cchong.Measure.xinli;

import com.chongchong.cardioface.ResultCallback;

import comm.cchong.G7Annotation.Navigator.NV;

class ZibiDirectMeasureCallback implements ResultCallback {
    final XinliZibiDirectMeasureActivity activity;

    ZibiDirectMeasureCallback(XinliZibiDirectMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int value) {
        NV.o(activity, XinliZibizhengResultActivity.class, "value", value);
        activity.finish();
    }
}
