// Stand-in for the ImageAttacher zoom library, which no registry serves: it fits, pinch-zooms and
// drags the image, and reports taps and matrix changes.
package com.imagezoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class ImageAttacher implements View.OnTouchListener, View.OnLayoutChangeListener
{
	public static float MAX_ZOOM = 3f;
	public static float MIN_ZOOM = 1f;

	public interface OnMatrixChangedListener
	{
		void onMatrixChanged(RectF rect);
	}

	public interface OnPhotoTapListener
	{
		void onPhotoTap(View view, float x, float y);
	}

	private final ImageView imageView;
	private final Matrix fit = new Matrix(), user = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	private OnMatrixChangedListener matrixListener;
	private OnPhotoTapListener tapListener;

	public ImageAttacher(ImageView imageView)
	{
		this.imageView = imageView;
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setOnTouchListener(this);
		imageView.addOnLayoutChangeListener(this);
		scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener()
		{
			@Override
			public boolean onScale(ScaleGestureDetector detector)
			{
				float zoom = user.mapRadius(1);
				float factor = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor())) / zoom;
				user.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				update();
				return true;
			}
		});
		gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onScroll(MotionEvent first, MotionEvent event, float distanceX, float distanceY)
			{
				user.postTranslate(-distanceX, -distanceY);
				update();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent event)
			{
				RectF rect = displayRect();
				if (tapListener != null && rect.contains(event.getX(), event.getY()))
				{
					tapListener.onPhotoTap(imageView, (event.getX() - rect.left) / rect.width(), (event.getY() - rect.top) / rect.height());
				}
				return true;
			}
		});
	}

	public void setOnMatrixChangeListener(OnMatrixChangedListener listener)
	{
		matrixListener = listener;
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener)
	{
		tapListener = listener;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		scaleDetector.onTouchEvent(event);
		if (!scaleDetector.isInProgress())
		{
			gestureDetector.onTouchEvent(event);
		}
		return true;
	}

	@Override
	public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
	{
		fit();
	}

	private void fit()
	{
		Drawable drawable = imageView.getDrawable();
		if (drawable == null || imageView.getWidth() == 0)
		{
			return;
		}
		fit.setRectToRect(new RectF(drawable.getBounds()), new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
		update();
	}

	private void update()
	{
		Matrix shown = new Matrix(fit);
		shown.postConcat(user);
		imageView.setImageMatrix(shown);
		if (matrixListener != null)
		{
			matrixListener.onMatrixChanged(displayRect());
		}
	}

	private RectF displayRect()
	{
		RectF rect = new RectF(imageView.getDrawable().getBounds());
		imageView.getImageMatrix().mapRect(rect);
		return rect;
	}
}
