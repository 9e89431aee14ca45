/*
 * Draws a five by five grid of short lines, each pointing along a vector that a parent
 * implementing TelltaleSource reports for that spot in the view. Color, mode and scale come from
 * XML attributes read at construction, and the mode is passed on to the source with each query.
 * The source is found lazily on the first draw, and each layout posts a redraw.
 */
package app.motion.telltales;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.constraintlayout.widget.j_2;

import motion.TelltaleSource;

public class TelltaleView
  extends LabelView
{
  public static final String TAG = "MotionTelltales";
  public float[] telltaleVector = new float[2];
  public int telltaleMode = 0;
  public int telltaleColor = -65281;
  /**
   * Multiplies each vector component to get the line length; a vector of (40, -20) gives an end
   * point 10 left of and 5 below the grid point.
   */
  public float telltaleScale = 0.25F;
  public TelltaleSource telltaleSource;
  public Paint paint;
  public Matrix inverseMatrix = new Matrix();
  
  public TelltaleView(Context context)
  {
    super(context);
    this.paint = new Paint();
    readAttributes(context, null);
  }
  
  public TelltaleView(Context context, AttributeSet attributeset)
  {
    super(context, attributeset);
    this.paint = new Paint();
    readAttributes(context, attributeset);
  }
  
  public TelltaleView(Context context, AttributeSet attributeset, int defStyle)
  {
    super(context, attributeset, defStyle);
    this.paint = new Paint();
    readAttributes(context, attributeset);
  }
  
  /**
   * Only attributes present in the set are visited, so absent ones keep their field defaults; with
   * null attrs only the paint is set up.
   */
  public final void readAttributes(Context context, AttributeSet attrs)
  {
    if (attrs != null)
    {
      TypedArray array = context.obtainStyledAttributes(attrs, j_2.m_2.sk);
      int N = array.getIndexCount();
      for (int i = 0; i < N; i++)
      {
        int attr = array.getIndex(i);
        if (attr == j_2.m_2.tk) {
          this.telltaleColor = array.getColor(attr, this.telltaleColor);
        } else if (attr == j_2.m_2.vk) {
          this.telltaleMode = array.getInt(attr, this.telltaleMode);
        } else if (attr == j_2.m_2.uk) {
          this.telltaleScale = array.getFloat(attr, this.telltaleScale);
        }
      }
      // The TypedArray must be handed back once read, and only after the loop has finished with
      // it.
      array.recycle();
    }
    this.paint.setColor(this.telltaleColor);
    this.paint.setStrokeWidth(5.0F);
  }
  
  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
  }
  
  @Override
  public void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    Matrix M = getMatrix();
    // Inverts the view's own transform so the reported vectors can be mapped back into the view's
    // untransformed coordinates.
    M.invert(this.inverseMatrix);
    if (this.telltaleSource == null)
    {
      // The vectors come from the parent layout; pick it up on the first draw.
      ViewParent parent = getParent();
      if ((parent instanceof TelltaleSource)) {
        this.telltaleSource = ((TelltaleSource)parent);
      }
      // Nothing is drawn on this pass, and if the parent is not a TelltaleSource every draw ends
      // here.
      return;
    }
    int w = getWidth();
    int h = getHeight();
    // Fractions of width and height; used for both axes, they give 25 sample points.
    float[] pos = { 0.1F, 0.25F, 0.5F, 0.75F, 0.9F };
    // One line per grid point, scaled by the vector reported for that point.
    for (float f1 : pos) {
      for (float f2 : pos)
      {
        this.telltaleSource.getViewVelocity(this, f2, f1, this.telltaleVector, this.telltaleMode);
        // Maps the reported vector in place, so dx and dy read next are in view coordinates.
        this.inverseMatrix.mapVectors(this.telltaleVector);
        // With a width of 200 and f2 of 0.25, the line starts at x = 50.
        float x = w * f2;
        float y = h * f1;
        float dx = this.telltaleVector[0];
        float dy = this.telltaleVector[1];
        float endy = y - dy * this.telltaleScale;
        this.inverseMatrix.mapVectors(this.telltaleVector);
        // The line runs from the grid point against the scaled vector, since both components are
        // subtracted.
        canvas.drawLine(x, y, x - dx * this.telltaleScale, endy, this.paint);
      }
    }
  }
  
  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    super.onLayout(changed, left, top, right, bottom);
    // Queues a redraw after each layout so the lines follow the new size.
    postInvalidate();
  }
  
  public void setText(CharSequence text)
  {
    // The text must be non-null because toString is called on it, and the layout request lets the
    // label be measured again.
    this.labelText = text.toString();
    requestLayout();
  }
}
