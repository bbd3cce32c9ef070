/*
 * Shows one image full-screen with pinch zoom: it reads either a local path or a remote URL from
 * the launching intent's extras, loads the image into the bound view, then attaches a zoom handler
 * to that view. A local image that fails to load ends the activity with a toast, while a remote
 * one shows a loading indicator as the loader fetches it.
 */
package comm.cchong.Common.BaseActivity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Common.a.ImageLoader;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.URLRegister;
import comm.cchong.HearingCheckPro.R;

import uk.co.senab.photoview.PhotoViewAttacher;

@URLRegister(url = "cchong://utility/view_image/")
@ContentView(id = R.layout.view_photo_view)
public class ViewPhotoActivity extends CCSupportActivity {
	private PhotoViewAttacher mPhotoViewAttacher;
	
    @ViewBinding(id = R.id.image_view)
	WebImageView imageView;
	
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
    	super.onContinueCreate(savedInstanceState);
    	
    	final Bundle extras = this.getIntent().getExtras();
    	
		// Load photo: "j4" holds a local image, "j5" a remote one
    	if (extras.containsKey("j4")) {
    		// Measuring with zero (unspecified) specs gives a size before layout runs, which the
    		// loader uses as the decode target.
    		imageView.measure(0, 0);
    		
	    	final String uri = extras.getString("j4");
			Bitmap bitmap = ImageLoader.getInstance(this).loadLocalImage(uri, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
			
	    	if (bitmap == null) {
	    		showToast("无效的图片");
	    		finish();
	    		// Returning skips the zoom and title setup for a finishing activity.
	    		return;
	    	} else {
	    		imageView.setImageBitmap(bitmap);
	    	}
    		
    	} else if (extras.containsKey("j5")) {
    		String url = extras.getString("j5");
    		
    		imageView.setImageURL(url, this);
    		
    		getLoadingFragment().showLoading();
    		
    		ImageLoader.getInstance(this).showImage(imageView, new ImageCallback(this));
    	}
    	
		// Attached after either branch; CENTER_INSIDE keeps the whole image visible at the
		// starting scale.
		mPhotoViewAttacher = new PhotoViewAttacher(imageView);
		mPhotoViewAttacher.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		
		setTitle(getString(R.string.view_image));
    }
}
