/*
 * A custom Android View that draws one of seven measuring gauges, chosen by mMode: a plumb-bob
 * dial, a levelling frame, an incline indicator, two touch-driven protractors and two
 * sensor-driven protractors. setSensorValue stores tilt values, and onTouchEvent stores a touch
 * point; onDraw then sends the canvas to the draw method for the current mode. Each draw method
 * clears the background, works out angle text, writes it on a canvas turned 90°, moves the origin
 * to the dial center and draws rings, ticks, arrows or frames. Paints are created once at
 * construction, sized in onMeasure and colored by applyThemeColor. applyThemeColor reads mTheme,
 * so setTheme must run before setCameraOn, and setMode should run before setSensorValue because
 * the stored values depend on the mode.
 */
package telvetro.toolbox.protractor.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.telvetro.maxprotractor.R;

import java.text.DecimalFormat;

public class ProtractorView extends View {
	/**
	 * Uses the runtime class's simple name, so a subclass logs under its own name.
	 */
	private final String TAG = this.getClass().getSimpleName();

	/*** Global variables ***/
	public static final int MODE_PLUMB              = 0;                      // プラムボブモード
	/**
	 * onDraw's switch matches these values and MODE_PLUMB's 0. Any other mode value makes onDraw
	 * paint nothing at all.
	 */
	public static final int MODE_FRAME              = 1;                      // 四角枠モード
	public static final int MODE_INCLINATION        = 2;                      // 傾斜モード
	public static final int MODE_TOUCH_180          = 3;                      // 接触角モード（180°）
	public static final int MODE_TOUCH_360          = 4;                      // 接触角モード（360°）
	public static final int MODE_PLANE_ANGLE_180    = 5;                      // 稜革角モード（180°）
	public static final int MODE_PLANE_ANGLE_360    = 6;                      // 稜角モード（360°
	private int             mMode;                                            // モード
	/**
	 * In inclination and plane-angle modes mX holds the value remapped by setSensorValue (for
	 * example 30 becomes 330, and -30 becomes 30). In plumb and frame modes it is the raw x.
	 */
	private float           mX;                                               // x軸
	private float           mY;                                               // y軸
	private float           mZ;                                               // z軸
	/**
	 * The touch point is in view pixels. onTouchEvent sets it, and setMode gives it a default when
	 * entering a touch mode.
	 */
	private float           mTouchX;                                          // タッチX
	private float           mTouchY;                                          // タッチY
	/**
	 * These are recomputed on every touch-mode draw as the touch point minus the dial center, so
	 * they share the origin used by the later canvas.translate.
	 */
	private float           mReX;                                             // 相対x軸
	private float           mReY;                                             // 相対y軸
	/**
	 * These two fields are read only by applyThemeColor.
	 */
	private boolean         mCameraOn;                                        // カメラの有無
	private String          mTheme;                                           // テーマ

	/**
	 * The color is assigned only in applyThemeColor. Until setTheme or setCameraOn runs, every
	 * mode clears the screen with Paint's default color.
	 */
	private Paint           pBack;                                            // 背景
	private Paint           pLine;                                            // 灰線
	private Paint           pTextSmall;                                       // 灰色小文字
	private Paint           pProBack;                                         // プロトラクター背景
	private Paint           pTextRedBig;                                      // 赤大文字
	private Paint           pTextRedSmall;                                    // 赤小文字
	private Paint           pTransRed;                                        // 透過赤
	private Paint           pFrameRed;                                        // 枠赤
	private Paint           pFrame;                                           // 枠
	private Paint           pBitmap;                                          // ビットマップ用
	/**
	 * A shared path: setArrowPath appends to it, and drawArrow draws it and then resets it, so it
	 * is empty between arrows.
	 */
	private Path            mPathArrow = new Path();                          // 矢印パス

	private Bitmap          bmpPlumb;                                         // プラムボブ

	/**
	 * Gives one decimal, digit grouping and a degree sign, for example 12.34 is shown as "12.3˚"
	 * and 1234.5 as "1,234.5˚".
	 */
	private DecimalFormat   df = new DecimalFormat("#,##0.0˚");               // フォーマット
	/**
	 * The percent pattern multiplies by 100, so a slope of 0.25 is shown as "25.0%".
	 */
	private DecimalFormat   dfp = new DecimalFormat("#,##0.0%");              // フォーマット

	/*** Constructor ***/
	public ProtractorView(Context context) {                                  // コンストラクタ
		super(context);
		initProtractorView();
	}

	/**
	 * Layout inflation uses this two-argument constructor. All three constructors end in
	 * initProtractorView, so the paints exist before any measure or draw.
	 */
	public ProtractorView(Context context, AttributeSet attrs) {              // コンストラクタ
		super(context, attrs);
		initProtractorView();
	}

	public ProtractorView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);                                  // super
		initProtractorView();
	}

	/**
	 * @description  プロトラクタービューの初期化
	 */
	protected void initProtractorView() {
		setFocusable(true);                                                     // ビューをフォーカスする

		Resources r = this.getResources();

		// 背景
		pBack = new Paint(Paint.ANTI_ALIAS_FLAG);                               // アンチエイリアシング
		pBack.setStyle(Paint.Style.FILL);

		// 灰線
		pLine = new Paint(Paint.ANTI_ALIAS_FLAG);
		pLine.setStyle(Paint.Style.STROKE);

		// 灰色文字
		pTextSmall = new Paint(Paint.ANTI_ALIAS_FLAG);
		pTextSmall.setTextAlign(Paint.Align.CENTER);
		pTextSmall.setStyle(Paint.Style.FILL);

		// プロトラクター背景
		pProBack = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Subtracting from the alpha byte keeps the RGB. If the resource color is opaque (alpha
		// 0xFF), this leaves alpha 0x66, roughly 40% opacity.
		pProBack.setColor(r.getColor(R.color.gray_500) - 0x99000000);
		pProBack.setStyle(Paint.Style.FILL);

		// 赤大文字
		pTextRedBig = new Paint(Paint.ANTI_ALIAS_FLAG);
		pTextRedBig.setColor(r.getColor(R.color.red_500));
		pTextRedBig.setTextAlign(Paint.Align.RIGHT);
		pTextRedBig.setStyle(Paint.Style.FILL);

		// 赤小文字
		pTextRedSmall = new Paint(Paint.ANTI_ALIAS_FLAG);
		pTextRedSmall.setColor(r.getColor(R.color.red_500));
		pTextRedSmall.setTextAlign(Paint.Align.RIGHT);
		pTextRedSmall.setStyle(Paint.Style.FILL);

		// 透過赤
		pTransRed = new Paint(Paint.ANTI_ALIAS_FLAG);
		// For an opaque resource color, this lowers alpha from 0xFF to 0xBB, so overlapping arrow
		// and slope shapes show through each other.
		pTransRed.setColor(r.getColor(R.color.red_500) - 0x44000000);
		pTransRed.setStyle(Paint.Style.FILL_AND_STROKE);

		// 枠用赤
		pFrameRed = new Paint(Paint.ANTI_ALIAS_FLAG);
		pFrameRed.setColor(r.getColor(R.color.red_500));
		pFrameRed.setStyle(Paint.Style.STROKE);

		// 枠用
		pFrame = new Paint(Paint.ANTI_ALIAS_FLAG);
		pFrame.setColor(r.getColor(R.color.gray_200));
		pFrame.setStyle(Paint.Style.STROKE);

		// ビットマップ書き込み用
		pBitmap = new Paint(Paint.FILTER_BITMAP_FLAG);

		// The bitmap is decoded once here and later scaled into a rectangle at the pendulum tip in
		// drawPlumbMode.
		bmpPlumb = BitmapFactory.decodeResource(getResources(), R.drawable.img_pendulum);   // プラムボブ

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measureWidth  = measure(widthMeasureSpec);
		int measureHeight = measure(heightMeasureSpec);

		// The smaller measured size becomes the width and the larger the height, so the view
		// always reports a tall shape whichever way the parent lays it out.
		int mWidth  = Math.min(measureWidth, measureHeight);
		int mHeight = Math.max(measureWidth, measureHeight);

		// This logs the size from the previous pass, since setMeasuredDimension has not run yet.
		Log.d(TAG, "getMeasuredWidth() = " + this.getMeasuredWidth());

		// テキストサイズの設定
		pTextSmall.setTextSize(measureWidth * 0.028f);
		// Text and stroke sizes scale from measureWidth, not from the final width. With
		// measureWidth 1000, the small text is 28, the big red text 70, the small red text 50 and
		// the grey line stroke 2.5 pixels.
		pTextRedBig.setTextSize(measureWidth * 0.07f);
		pTextRedSmall.setTextSize(measureWidth * 0.05f);

		// Paintの幅設定
		pLine.setStrokeWidth(measureWidth * 0.0025f);
		pFrameRed.setStrokeWidth(measureWidth * 0.005f);
		pFrame.setStrokeWidth(measureWidth * 0.005f);
		pTransRed.setStrokeWidth(measureWidth * 0.0036f);

		this.setMeasuredDimension(mWidth, mHeight);
	}

	/**
	 * @description  横画面・縦画面のサイズを測定
	 * @params       int measureSpec   横・縦のサイズ
	 * @return       int               測定結果
	 */
	private int measure(int measureSpec) {
		// 縦・横の値を保存する変数
		int mMeasure;

		// 横幅/縦幅の測定値を取り出す。
		int mSpecMode = View.MeasureSpec.getMode(measureSpec);
		int mSpecSize = View.MeasureSpec.getSize(measureSpec);

		// UNSPECIFIED falls back to a fixed 200 pixels. AT_MOST is treated like EXACTLY, so
		// wrap_content takes all the space offered.
		if(mSpecMode == View.MeasureSpec.UNSPECIFIED){
			// 指定なし（UNSPECIFIED）の場合はコンテンツの大きさとする。
			mMeasure = 200;
		} else {
			// EXACTLY もしくは AT_MOST の場合は最大値を設定する。
			mMeasure = mSpecSize;
		}

		return mMeasure;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each draw method paints over the whole canvas itself, so a mode switch needs no extra
		// clearing here.
		switch (mMode) {
		case MODE_PLUMB:                                                      // プラムボブモード
			drawPlumbMode(canvas);
			break;
		case MODE_FRAME:
			drawFrameMode(canvas);                                              // 四角枠モード
			break;
		case MODE_INCLINATION:                                                // 傾斜モード
			drawInclinationMode(canvas);
			break;
		case MODE_TOUCH_180:                                                  // 接触角モード（180°）
			drawTouch180Mode(canvas);
			break;
		case MODE_TOUCH_360:                                                  // 接触角モード（360°）
			drawTouch360Mode(canvas);
			break;
		case MODE_PLANE_ANGLE_180:                                            // 稜革角モード（180°）
			drawPlaneAngle180Mode(canvas);
			break;
		case MODE_PLANE_ANGLE_360:                                            // 稜角モード（360°）
			drawPlaneAngle360Mode(canvas);
			break;
		default:
			break;
		}
	}


	/**
	 * @description   ビューのタッチイベント処理
	 * @params        MotionEvent event    タッチイベントを管理するオブジェクト
	 * @return        boolean              戻り値
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// 接触角モードなら、タッチ位置を取得して描画
		if (mMode == MODE_TOUCH_180 || mMode == MODE_TOUCH_360) {
			// Every event action in a touch mode (down, move, up) moves the marker and schedules a
			// redraw.
			mTouchX = e.getX();
			mTouchY = e.getY();
			invalidate();
		}

		// Returning true consumes the event in every mode, including modes that ignore touches.
		return true;
	}




	/**
	 * @description  プラムボブモードの描画
	 * @params       Canvas canvas     キャンバスオブジェクト
	 */
	public void drawPlumbMode(Canvas canvas) {
		// The dial fits in the upper half of the view. With 1000×1800 the half-height is 900, the
		// radius is round(900×0.95)=855, and the unit is the integer division 855/6=142.
		int wWidth = this.getMeasuredWidth();
		int wHeight = this.getMeasuredHeight() / 2;
		int wSmall = Math.min(wWidth, wHeight);
		float wRadius = (int) Math.round(wSmall * 0.95);                        // 半径
		float wUnit = (int) wRadius / 6;

		// 画面リセット
		canvas.drawRect(0, 0, wWidth, this.getMeasuredHeight(), pBack);

		// 計算式
		float degAngle;                                                       // 角度
		// getAngle gives 0–180° from the +y axis. For x≥0 this maps to -90…90, and for x<0 to
		// -270…-90. For example x=0, y=9.8 gives -90, x=9.8, y=0 gives 0, and x=-9.8, y=0 gives
		// -180.
		if (mX >= 0) {                                                        // x≧0の場合
			degAngle = getAngle(mX, mY) - 90f;                                  // 角度
		} else {
			degAngle = - (getAngle(mX, mY) +90f);                               // 角度
		}

		// 画面が真下に向かった時、強制的に0°にする
		if (Math.abs(Math.sqrt(Math.pow(mX, 2) + Math.pow(mY, 2))) < 0.3f) {
			// Below 0.3 the x–y vector is too short to give a direction, and at exactly 0 getAngle
			// would return NaN from 0/0, so the angle is pinned to 0.
			degAngle = 0f;
		}

		// 角度文字列
		String degAngleStr = "";
		// Angles in -270…-180 are folded back, so -200 is shown as 160.0˚. Other angles show their
		// magnitude, so -120 is shown as 120.0˚.
		if (degAngle < -180f) {
			degAngleStr = df.format(Math.abs(360f + degAngle));
		} else  {
			degAngleStr = df.format(Math.abs(degAngle));
		}

		// 補角文字列
		String cmpAngleStr = "";
		// The same fold applies to the complement: -200 gives 270-200=70, and -30 gives 60.
		// Magnitudes above 90 in the other branch show negative, for example -120 gives -30.0˚.
		if (degAngle < -180f) {
			cmpAngleStr = df.format(270f - Math.abs(degAngle));
		} else {
			cmpAngleStr = df.format(90f - Math.abs(degAngle));
		}

		// 角度表示
		canvas.rotate(90f, 0, 0);
		canvas.drawText(degAngleStr, wWidth * 0.25f, - wWidth * 0.02f - pTextRedSmall.getTextSize(), pTextRedBig);
		canvas.drawText(cmpAngleStr, wWidth * 0.25f, - wWidth * 0.02f, pTextRedSmall);
		canvas.rotate( -90f, 0, 0);

		// The arcs below cover only the left half-circle (start 90°, sweep 180°), so the center
		// sits half a radius right of mid-screen. With width 1000 and radius 855, the center is at
		// x=927.5 and the arc's left edge at 72.5.
		canvas.translate((wWidth / 2) + (wRadius / 2f), wHeight);               // 座標変換


		// ラウンドレクト
		RectF rectOut = new RectF();
		rectOut.set(-wRadius, -wRadius, wRadius, wRadius);

		RectF rectIn = new RectF();
		rectIn.set(-wRadius + wUnit, -wRadius + wUnit, wRadius - wUnit, wRadius - wUnit);

		RectF rectCenter = new RectF();
		rectCenter.set(-wUnit, -wUnit, wUnit, wUnit);

		RectF rectPendulum = new RectF();
		rectPendulum.set(0, -wRadius, wUnit / 2, wRadius);

		// With EVEN_ODD filling, the band between the outer and inner arcs lies inside one contour
		// and is shaded, and the inner area lies inside two and is left clear. The center
		// half-disk lies inside three and is shaded again. The rounded rect lies on x≥0, outside
		// the left half-arcs, so it fills as a separate bar along the diameter.
		Path progressPath = new Path();
		progressPath.addArc(rectOut, 90, 180);
		progressPath.addArc(rectIn, 90, 180);
		progressPath.addArc(rectCenter, 90, 180);
		progressPath.addRoundRect(
				rectPendulum,
				new float[] {0, 0, wUnit / 4f, wUnit / 4f, wUnit / 4f, wUnit / 4f, 0, 0},
				Path.Direction.CW);
		progressPath.setFillType(Path.FillType.EVEN_ODD);
		canvas.drawPath(progressPath, pProBack);                                // キャンバス描写

		// プロトラクター描画
		canvas.drawArc(rectOut, 90, 180, false, pLine);
		canvas.drawArc(rectCenter, 90, 180, false, pLine);

		// プロトラクターライン描画
		for (int i = -90; i <= 90; i++) {                                       // スタート角度
			if (i % 10 == 0) {                                                    // 角度字盤

				if (i % 90 == 0) {
					canvas.drawLine(0, wRadius - (wUnit * 2), 0, 0, pLine);
				}

				canvas.drawLine(0, wRadius, 0, wRadius - wUnit, pLine); 			// プロトラクター外径
				canvas.drawText(String.valueOf(Math.abs(i)), 0,
						wRadius + pTextSmall.getTextSize(), pTextSmall); 		    // プロトラクター角度表示
				canvas.drawText(String.valueOf(90 - Math.abs(i)), 0,
						wRadius - wUnit - pTextSmall.getTextSize() / 4, pTextSmall); // プロトラクター角度表示
			} else if (i % 5 == 0) {                                              // 5°間隔

				canvas.drawLine(0, wRadius, 0, wRadius - (wUnit / 1.5f), pLine);  // 補助目盛り線

			} else {

				canvas.drawLine(0, wRadius, 0, wRadius - (wUnit / 2f), pLine);    // 目盛り線
			}
			canvas.rotate( 1f, 0, 0);
		}
		// The loop turns one step past 180°, and this undoes that step, leaving a net 180°. The
		// next rotate brings the total to degAngle+90, so a degAngle of -90 hangs the pendulum
		// straight down.
		canvas.rotate( -1f, 0, 0);
		canvas.rotate(degAngle - 90f);

		// プラムボブ描画
		canvas.drawLine(0, 0, 0, wRadius - wUnit, pLine);
		// With a null source rect the whole bitmap is scaled into this two-unit-tall box ending at
		// the radius.
		RectF pendulumRect =new RectF(-wUnit / 2, wRadius - (wUnit * 2), wUnit / 2, wRadius);
		canvas.drawBitmap(bmpPlumb, null, pendulumRect, pBitmap);
	}

	/**
	 * @description     四角枠モードの描画
	 * @param canvas    Canvasオブジェクト
	 */
	public void drawFrameMode(Canvas canvas) {
		// With a 1000×1800 view, halfWidth is 500 and halfHeight 900. widthUnit is 166.7,
		// heightUnit 300, dashWidth 33.3 and dashHeight 36.
		float halfWidth = (float) this.getMeasuredWidth() / 2;              // 幅の半分
		float halfHeight = (float) this.getMeasuredHeight() / 2;            // 高さの半分
		float widthUnit = halfWidth / 3;                                    // 幅
		float heightUnit = halfHeight / 3;                                  // 高さ
		float dashWidth = (float) getMeasuredWidth() / 30;                  // 破線の幅
		float dashHeight = (float) getMeasuredHeight() / 50;                // 破線の縦幅

		// キャンバスに背景を描画
		canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), pBack);

		// 角度を算出
		float degAngle;
		// This is the same angle mapping and 0.3 cutoff as drawPlumbMode, so both modes read the
		// same way for a given sensor vector.
		if (mX >= 0) {                                                      // x≧0の場合
			degAngle = getAngle(mX, mY) - 90f;                                // 角度
		} else {
			degAngle = - (getAngle(mX, mY) + 90f);                            // 角度
		}

		// 画面が真下に向かった時、強制的に0°にする
		if (Math.abs(Math.sqrt(Math.pow(mX, 2) + Math.pow(mY, 2))) < 0.3f) {
			degAngle = 0f;
		}

		// 角度文字列
		String degAngleStr = "";
		if (degAngle < -180f) {
			degAngleStr = df.format(Math.abs(360f + degAngle));
		} else  {
			degAngleStr = df.format(Math.abs(degAngle));
		}

		// 補角文字列
		String cmpAngleStr = "";
		if (degAngle < -180f) {
			cmpAngleStr = df.format(270f - Math.abs(degAngle));
		} else {
			cmpAngleStr = df.format(90f - Math.abs(degAngle));
		}

		// 角度表示
		canvas.rotate(90f, 0, 0);
		// The y value size minus the full width maps under the 90° turn to screen x = width -
		// size, so in this mode the text runs down the right edge.
		canvas.drawText(degAngleStr, halfWidth * 0.5f, pTextRedBig.getTextSize() - halfWidth * 2f, pTextRedBig);
		canvas.drawText(cmpAngleStr, halfWidth * 0.5f, pTextRedBig.getTextSize() + pTextRedSmall.getTextSize() - halfWidth * 2f, pTextRedSmall);
		canvas.rotate( -90f, 0, 0);

		canvas.translate(halfWidth, halfHeight);            // 座標変換

		// 十字線を描画
		DashPathEffect effectX = new DashPathEffect(new float[] {dashWidth, dashWidth}, dashWidth / 2);
		DashPathEffect effectY = new DashPathEffect(new float[] {dashHeight, dashHeight}, dashHeight / 2);

		// pFrame's path effect is replaced before each line, and the last one stays set on the
		// paint after this method returns.
		pFrame.setPathEffect(effectX);
		Path pathX = new Path();
		pathX.moveTo(- halfWidth, 0);
		pathX.lineTo(halfWidth, 0);
		canvas.drawPath(pathX, pFrame);                                           // キャンバス描写

		pFrame.setPathEffect(effectY);
		Path pathY = new Path();
		pathY.moveTo(0, - halfHeight);
		pathY.lineTo(0, halfHeight);
		canvas.drawPath(pathY, pFrame);                                           // キャンバス描写

		// 角度の回転
		canvas.rotate(degAngle - 90f);

		// パス
		RectF rectFrame = new RectF(-halfHeight + heightUnit, halfWidth - widthUnit, halfHeight - heightUnit, - halfWidth + widthUnit);
		Path progressPath = new Path();
		progressPath.addRect(rectFrame, Path.Direction.CCW);
		// INVERSE_WINDING fills everything outside the rectangle, shading the screen around the
		// frame.
		progressPath.setFillType(Path.FillType.INVERSE_WINDING);
		canvas.drawPath(progressPath, pProBack);                                // キャンバス描写
		canvas.drawRect(rectFrame, pLine);

		// 十字線赤を描画
		DashPathEffect effectRedX = new DashPathEffect(new float[] {dashWidth, dashWidth}, 0);
		DashPathEffect effectRedY = new DashPathEffect(new float[] {dashHeight, dashHeight}, dashHeight);

		pFrameRed.setPathEffect(effectRedY);                                     // 赤十字線描写
		Path pathRedX = new Path();
		pathRedX.moveTo(- (halfHeight * 1.5f), 0);
		pathRedX.lineTo((halfHeight * 1.5f), 0);
		canvas.drawPath(pathRedX, pFrameRed);                                     // キャンバス描写

		pFrameRed.setPathEffect(effectRedX);
		Path pathRedY = new Path();
		pathRedY.moveTo(0, - halfWidth * 1.5f);
		pathRedY.lineTo(0, halfWidth * 1.5f);
		canvas.drawPath(pathRedY, pFrameRed);                                     // キャンバス描写
	}

	/**
	 * @description   傾斜モードの描画
	 * @params        Canvas canvas    キャンバスオブジェクト
	 */
	public void drawInclinationMode(Canvas canvas) {
		float halfWidth = (float) this.getMeasuredWidth() / 2;              // 幅の半分
		float halfHeight = (float) this.getMeasuredHeight() / 2;            // 高さの半分
		// The radius is 70% of the smaller half-dimension, which is also the full-scale size
		// handed to setInclineDirectionPath.
		float wRadius = Math.min(halfWidth, halfHeight) * 0.7f;     // 半径

		// キャンバスに背景を描画
		canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), pBack);

		// 計算式
		float degAngle = mY;                                                                // 角度
		// The slope is the tangent of the tilt in degrees: 10 gives 0.1763, shown as "17.6%", and
		// 45 gives "100.0%".
		double degDown = Math.tan(Math.toRadians(mY));                              // 勾配
		String degAngleStr = df.format(degAngle);                                           // 角度文字列
		String degDownStr =  dfp.format(degDown);                                           // 勾配文字列

		// 角度表示
		canvas.rotate(90f, 0, 0);
		canvas.drawText(degAngleStr, halfWidth * 0.5f, pTextRedBig.getTextSize() - halfWidth * 2f, pTextRedBig);
		canvas.drawText(degDownStr, halfWidth * 0.5f, pTextRedBig.getTextSize() + pTextRedSmall.getTextSize() - halfWidth * 2f, pTextRedSmall);
		canvas.rotate( -90f, 0, 0);

		canvas.translate(halfWidth, halfHeight);  // 座標変換

		// 斜面の向き描画
		Path setPath[] = this.setInclineDirectionPath(mY, wRadius);
		canvas.drawPath(setPath[0], pTransRed);
		canvas.drawPath(setPath[1], pTransRed);
	}

	/**
	 * @description  接触角モード（180°タイプ）の処理と描画
	 * @params       Canvas canvas   キャンバスオブジェクト
	 */
	private void drawTouch180Mode(Canvas canvas) {
		int wWidth = this.getMeasuredWidth();                                 // 幅
		int wHeight = this.getMeasuredHeight() / 2;                           // 高さの半分
		int wSmall = Math.min(wWidth, wHeight);                               // 長さの短い方
		float wRadius = (int) Math.round(wSmall * 0.95);                      // 端を5%だけ空ける
		float wUnit = (int) wRadius / 6;                                      // 半径を6分割した時の単位

		// タッチ位置の相対座標
		mReX = mTouchX - (wWidth / 2 - (wRadius / 2f));
		mReY = mTouchY - wHeight;

		canvas.drawRect(0, 0, wWidth, this.getMeasuredHeight(), pBack);

		// 角度の算出
		float angle = getAngle(mReX, mReY);
		if (mReX <= 0) {
			angle = - angle;
		}
		// drawProtractor180 leaves the canvas turned 180°, so the total arrow turn is 360-angle. A
		// touch straight right (angle 90) gives a total of 270°, pointing the arrow right at the
		// touch.
		float arrowAngle = 180f - angle;                                      // 矢印の角度

		String angleStr = Math.round(arrowAngle * 10) / 10f + "˚";
		if (angle < 0) {
			angle += 360f;
		}
		String reverseAngle = Math.round(angle * 10) / 10f + "˚";

		// 角度表示
		canvas.rotate(90f, 0, 0);
		canvas.drawText(angleStr, wWidth * 0.25f, pTextRedBig.getTextSize() - wWidth, pTextRedBig);
		canvas.drawText(reverseAngle, wWidth * 0.25f, pTextRedBig.getTextSize() + pTextRedSmall.getTextSize() - wWidth, pTextRedSmall);
		canvas.rotate( -90f, 0, 0);

		canvas.translate(wWidth / 2 - (wRadius / 2f), wHeight);             // 座標変換

		// タッチ位置の描画
		canvas.drawCircle(mReX, mReY, wUnit / 4, pTransRed);

		// プロトラクター描画
		drawProtractor180(canvas, wRadius, wUnit);

		canvas.rotate( arrowAngle, 0, 0);
		drawArrow(canvas, wUnit, wRadius);                                    // 矢印の描画
	}

	/**
	 * @description  接触角モード（360°タイプ）の処理と描画
	 * @params       Canvas canvas   キャンバスオブジェクト
	 */
	private void drawTouch360Mode(Canvas canvas) {
		int wWidth = this.getMeasuredWidth();                                 // 幅
		int wHeight = this.getMeasuredHeight() / 2;                           // 高さの半分
		int halfWidth = wWidth / 2;                                           // 幅の半分
		// The 360° dial is sized from half the width rather than the smaller half, so the full
		// circle fits across the screen.
		float wRadius = (int) Math.round(halfWidth * 0.95);                   // 端を5%だけ空ける
		float wUnit = (int) wRadius / 6;                                      // 半径を6分割した時の単位

		// タッチ位置の相対座標
		mReX = mTouchX - halfWidth;
		mReY = mTouchY - wHeight;

		canvas.drawRect(0, 0, wWidth, this.getMeasuredHeight(), pBack);

		// 角度の算出
		float angle = getAngle(mReX, mReY);
		// The sign is flipped for touches on the right, so the arrow turn is counter-clockwise
		// toward them. drawProtractor360 ends with a net 360° turn, so this angle alone sets the
		// arrow.
		if (mReX >= 0) {
			angle = - angle;
		}

		// 角度表示
		String angleStr = df.format(angle + 180f);
		String reverseAngle = df.format(180f - angle);
		// Unlike the 180° modes, the text is drawn on the unturned canvas along the top edge.
		canvas.drawText(angleStr, wWidth * 0.25f, pTextRedBig.getTextSize(), pTextRedBig);
		canvas.drawText(reverseAngle, wWidth * 0.25f, pTextRedBig.getTextSize() + pTextRedSmall.getTextSize(), pTextRedSmall);

		canvas.translate(halfWidth, wHeight);                                 // 座標変換

		// タッチ位置の描画
		canvas.drawCircle(mReX, mReY, wUnit / 4, pTransRed);

		// プロトラクター描画
		drawProtractor360(canvas, wRadius, wUnit);

		// 矢印の描画
		canvas.rotate( angle, 0, 0);
		drawArrow(canvas, wUnit, wRadius);                                    // 矢印
	}

	/**
	 * @description  稜革角モード（180°タイプ）の処理と描画
	 * @params       Canvas canvas   キャンバスオブジェクト
	 */
	private void drawPlaneAngle180Mode(Canvas canvas) {
		int wWidth = this.getMeasuredWidth();                                 // 幅
		int wHeight = this.getMeasuredHeight() / 2;                           // 高さの半分
		int wSmall = Math.min(wWidth, wHeight);                               // 長さの短い方
		float wRadius = (int) Math.round(wSmall * 0.95);                      // 端を5%だけ空ける
		float wUnit = (int) wRadius / 6;                                            // 半径を6分割した時の単位

		canvas.drawRect(0, 0, wWidth, this.getMeasuredHeight(), pBack);

		// X軸の角度表示
		String angleX = Math.round(mX * 10) / 10f + "˚";
		canvas.rotate(90f, 0, 0);
		canvas.drawText(angleX, wWidth * 0.25f, pTextRedBig.getTextSize() - wWidth, pTextRedBig);

		// Y軸の角度表示
		String angleY = "";
		// The second line is the supplement for mX≤180, so 30 gives 150. Above 180 it is 540-mX,
		// so 330 gives 210.
		if (mX <= 180) {
			angleY = Math.round(( 180 - mX) * 10) / 10f + "˚";
		} else {
			angleY = Math.round((360 - (mX - 180)) * 10) / 10f + "˚";
		}
		canvas.drawText(angleY, wWidth * 0.25f, pTextRedBig.getTextSize() + pTextRedSmall.getTextSize() - wWidth, pTextRedSmall);
		canvas.rotate( -90f, 0, 0);

		canvas.translate(wWidth / 2 - (wRadius / 2f), wHeight);             // 座標変換

		// プロトラクター描画
		drawProtractor180(canvas, wRadius, wUnit);

		// On top of the 180° left by drawProtractor180, this turns the arrow to 180+mX in total.
		canvas.rotate( mX, 0, 0);
		drawArrow(canvas, wUnit, wRadius);                                            // 矢印の描画
	}

	/**
	 * @description  稜革角モード（360°タイプ）の処理と描画
	 * @params       Canvas canvas   キャンバスオブジェクト
	 */
	private void drawPlaneAngle360Mode(Canvas canvas) {
		int wWidth = this.getMeasuredWidth();                                 // 幅
		int wHeight = this.getMeasuredHeight() / 2;                           // 高さの半分
		// The radius and unit are integers here, so the unit is truncated, for example radius 475
		// gives a unit of 79.
		int wRadius = (int) Math.round((wWidth / 2) * 0.95);                  // 端を5%だけ空ける
		int wUnit = wRadius / 6;                                        // 半径を6分割した時の単位

		canvas.drawRect(0, 0, wWidth, this.getMeasuredHeight(), pBack);

		// 角度表示
		float angle;
		// Positive mX is shifted down by 360: mX 30 gives -330, shown as 30.0˚, and its reverse as
		// 330.0˚. mX 360 (from a raw x of 0) gives 0, so it shows 360.0˚ and 0.0˚.
		if (mX <= 0) {
			angle = mX;
		} else {
			angle = - 360 + mX;
		}

		String reverseAngle = df.format(- angle);
		String angleStr = df.format(360 + angle);
		canvas.drawText(angleStr, wWidth * 0.25f, pTextRedBig.getTextSize(), pTextRedBig);
		canvas.drawText(reverseAngle, wWidth * 0.25f, pTextRedBig.getTextSize() + pTextRedSmall.getTextSize(), pTextRedSmall);

		canvas.translate((wWidth / 2), wHeight);      // 座標変換

		// プロトラクター描画
		drawProtractor360(canvas, wRadius, wUnit);

		// 矢印の描画
		canvas.rotate( mX - 180, 0, 0);
		drawArrow(canvas, wUnit, wRadius);                                            // 矢印
	}






	/**
	 * @description  矢印のPath生成
	 * @params       float wUnit                      単位
	 * @params       float wRadius                    半径
	 */
	public void setArrowPath(float wUnit, float wRadius) {
		// The shape is a long spike from the origin out to the radius, ending in a small diamond
		// of half-width wUnit/6 around the origin. It appends to mPathArrow, so it relies on the
		// reset in drawArrow to avoid piling up shapes.
		mPathArrow.moveTo(0, wRadius);
		mPathArrow.lineTo(wUnit / 6, 0);
		mPathArrow.lineTo(0, - wUnit / 6);
		mPathArrow.lineTo(- wUnit / 6, 0);
		mPathArrow.close();
	}

	/**
	 * @description  設定する斜面の向きの描き込みPathの算出
	 * @params       float degAngle    角度
	 * @params       float wRadius     半径
	 */
	public Path[] setInclineDirectionPath(float degAngle, float wRadius) {
		Path setPath[] = {new Path(), new Path()};
		float posDown, negDown;

		// 左右の高さ設定
		if (Math.abs(degAngle) <= 30) {
			// Up to 30° the shapes narrow linearly and are full width past it. With radius 200,
			// 15° gives posDown 100.
			posDown = Math.abs(degAngle) * wRadius / 30;
		} else {
			posDown = wRadius;
		}

		// The vertical offset starts only past 30° and reaches half the radius at 60°, so with
		// radius 200, 45° gives an offset of 50.
		if (Math.abs(degAngle) > 30 && Math.abs(degAngle) <= 60) {
			negDown = wRadius / 2 * (Math.abs(degAngle) - 30) / 30 ;
		} else if (Math.abs(degAngle) > 30 && Math.abs(degAngle) > 60) {
			negDown = wRadius / 2;
		} else {
			negDown = 0f;
		}

		// For positive angles the top edge narrows toward a point as posDown approaches the
		// radius. The two copies are shifted down and up by negDown. A NaN angle matches neither
		// branch, and both paths stay empty.
		if (degAngle >= 0) {

			setPath[0].moveTo(wRadius - posDown, - wRadius + negDown);
			setPath[0].lineTo(- wRadius + posDown, - wRadius + negDown);
			setPath[0].lineTo(- wRadius, wRadius + negDown);
			setPath[0].lineTo(wRadius, wRadius + negDown);
			setPath[0].close();

			setPath[1].moveTo(wRadius - posDown, - wRadius - negDown);
			setPath[1].lineTo(- wRadius + posDown, - wRadius - negDown);
			setPath[1].lineTo(- wRadius, wRadius - negDown);
			setPath[1].lineTo(wRadius, wRadius - negDown);
			setPath[1].close();

		} else if (degAngle < 0) {

			// For negative angles the bottom edge narrows instead, mirroring the positive case.
			setPath[0].moveTo(wRadius, - wRadius + negDown);
			setPath[0].lineTo(-wRadius, - wRadius + negDown);
			setPath[0].lineTo(- wRadius + posDown, wRadius + negDown);
			setPath[0].lineTo(wRadius - posDown, wRadius + negDown);
			setPath[0].close();

			setPath[1].moveTo(wRadius, - wRadius - negDown);
			setPath[1].lineTo(-wRadius, - wRadius - negDown);
			setPath[1].lineTo(- wRadius + posDown, wRadius - negDown);
			setPath[1].lineTo(wRadius - posDown, wRadius - negDown);
			setPath[1].close();
		}

		return setPath;
	}

	/**
	 * @description  矢印のPathを描く
	 * @params       float wUnit                      単位
	 * @params       float wRadius                    半径
	 */
	public void drawArrow(Canvas canvas, float wUnit, float wRadius) {
		// Building, drawing and resetting in one call keeps the shared path empty between arrows,
		// even when several modes draw in a row.
		setArrowPath(wUnit, wRadius);
		canvas.drawPath(mPathArrow, pTransRed);
		mPathArrow.reset();
	}



	/**
	 * @description  角度を算出
	 * @params       float x
	 * @params       float y
	 * @return       float 角度
	 */
	public float getAngle(float x, float y) {
		// Returns the unsigned angle in degrees between (x, y) and the +y axis, from 0 to 180: (1,
		// 1) gives 45 and (0, -1) gives 180. When both are 0, the result is NaN from 0/0.
		return (float) Math.toDegrees(Math.acos(y / (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2))));
	}

	/**
	 * @description  モードを設定
	 * @params       int mode
	 */
	public void setMode(int mode) {
		mMode = mode;

		// The defaults read the current view size, so they are only meaningful once the view has
		// been laid out. The 180° default lies right of the dial center at its height, so it
		// starts at 90.0˚.
		if (mMode == MODE_TOUCH_180) {
			mTouchX = this.getWidth() - (this.getWidth() * 0.15f);
			mTouchY = (float) this.getHeight() / 2;
		}
		else if (mMode == MODE_TOUCH_360) {
			// This default is half a width straight above the center, so the 360° mode starts at
			// 0.0˚.
			mTouchX = (float) this.getWidth() / 2;
			mTouchY = (float) this.getHeight() / 2 - (float) this.getWidth() / 2;
		}
	}

	/**
	 * @description  テーマを設定
	 * @params       String theme
	 */
	public void setTheme(String theme) {
		mTheme = theme;
		applyThemeColor();
	}

	/**
	 * @description  カメラの有無を設定
	 * @params       boolean on
	 */
	public void setCameraOn(boolean on) {
		mCameraOn = on;
		applyThemeColor();
	}

	/**
	 * @description  テーマの適用
	 */
	private void applyThemeColor() {
		Resources r = this.getResources();
		// The camera branch changes only the background color. Line and text colors follow the
		// theme in both branches.
		if (mCameraOn) {
			pBack.setColor(r.getColor(R.color.trance));         // 背景カラーを透過に設定
			// Any theme string other than "dark" gets the light colors. mTheme must already be
			// set, or this call throws a NullPointerException.
			if (mTheme.equals("dark")) {
				pLine.setColor(r.getColor(R.color.gray_200));   // プロトラクター線の色
				pTextSmall.setColor(r.getColor(R.color.gray_200));   // 数字の色
				pFrame.setColor(r.getColor(R.color.gray_200));  // 線分の色（白）
			} else {
				pLine.setColor(r.getColor(R.color.gray_800));   // プロトラクター線の色
				pTextSmall.setColor(r.getColor(R.color.gray_800));   // 数字の色
				pFrame.setColor(r.getColor(R.color.gray_800));   // 線分の色（黒）
			}
		} else {
			if (mTheme.equals("dark")) {
				pBack.setColor(r.getColor(R.color.gray_800));       // 背景
				pLine.setColor(r.getColor(R.color.gray_200));       // プロトラクター線の色
				pTextSmall.setColor(r.getColor(R.color.gray_200));       // 数字の色
				pFrame.setColor(r.getColor(R.color.gray_200));      // 線分の色
			} else {
				pBack.setColor(r.getColor(R.color.gray_200));       // 背景
				pLine.setColor(r.getColor(R.color.gray_800));       // プロトラクター線の色
				pTextSmall.setColor(r.getColor(R.color.gray_800));       // 数字の色
				pFrame.setColor(r.getColor(R.color.gray_800));      // 線分の色
			}
		}
	}


	/**
	 * @description  プロトラクターの描画
	 * @params       Canvas canvas      キャンバスオブジェクト
	 * @params       float wRadius      半径
	 * @params       float wUnit        単位
	 */
	// 180°プロトラクター
	private void drawProtractor180(Canvas canvas, float wRadius, float wUnit) {

		// 円弧の描画
		RectF rectOut = new RectF();
		// The caller has already moved the origin to the dial center, so all the rectangles here
		// are centered on 0.
		rectOut.set(-wRadius, -wRadius, wRadius, wRadius);

		RectF rectIn = new RectF();
		rectIn.set(-wRadius + (wUnit * 1.5f), -wRadius + (wUnit * 1.5f), wRadius - (wUnit * 1.5f), wRadius - (wUnit * 1.5f));

		RectF rectCenter = new RectF();
		rectCenter.set(-wUnit, -wUnit, wUnit, wUnit);

		// 稜角支柱
		RectF rectLine = new RectF();
		// The bar lies on x≤0, left of the right half-arcs, so under EVEN_ODD it fills as a
		// separate strip along the diameter.
		rectLine.set(- wUnit / 2, -wRadius, 0, wRadius);

		Path progressPath = new Path();
		// The arcs start at -90° (top) and sweep 180° clockwise, covering the right half-circle.
		progressPath.addArc(rectOut, - 90, 180);
		progressPath.addArc(rectIn, - 90, 180);
		progressPath.addArc(rectCenter, - 90, 180);
		progressPath.addRoundRect(
				rectLine,
				new float[] { wUnit / 4f, wUnit / 4f, 0, 0, 0, 0, wUnit / 4f, wUnit / 4f },
				Path.Direction.CW);
		progressPath.setFillType(Path.FillType.EVEN_ODD);
		canvas.drawPath(progressPath, pProBack);                                          // キャンバス描写

		// プロトラクター描画
		canvas.drawArc(rectOut, - 90, 180, false, pLine);
		canvas.drawArc(rectCenter, - 90, 180, false, pLine);

		// プロトラクタ字盤描画
		for (int i = 0; i <= 180; i++) {                                             // スタート角度
			if (i % 10 == 0) {                                                       // 角度字盤

				// At 0, 90 and 180 a spoke also runs from the center out to two units short of the
				// rim. The 90 mark gets a single label, since 90 and 180-90 read the same.
				if (i % 90 == 0) {
					canvas.drawLine(0, 0, 0, (wUnit * 2) - wRadius,	pLine);     // プロトラクター外径
					canvas.drawLine(0, -wRadius, 0, (-wRadius + wUnit) - pTextSmall.getTextSize(), pLine);
					if (i == 90) {
						canvas.drawText(String.valueOf(i), 0, (-wRadius + wUnit) + pTextSmall.getTextSize() * 1f, pTextSmall);    // プロトラクター角度表示
					} else {
						canvas.drawText(String.valueOf(i), 0, (-wRadius + wUnit) + pTextSmall.getTextSize() * 0.5f, pTextSmall);    // プロトラクター角度表示
						canvas.drawText(String.valueOf(180 - i), 0, (-wRadius + wUnit) + pTextSmall.getTextSize() * 1.5f, pTextSmall);    // プロトラクター角度表示
					}
				} else {
					canvas.drawLine(0, -wRadius, 0, (-wRadius + wUnit) - pTextSmall.getTextSize(), pLine);
					// The outer number counts clockwise from the top tick, and the inner number is
					// its supplement, so the 30° tick reads 30 and 150.
					canvas.drawText(String.valueOf(i), 0, (-wRadius + wUnit) + pTextSmall.getTextSize() * 0.5f, pTextSmall);    // プロトラクター角度表示
					canvas.drawText(String.valueOf(180 - i), 0, (-wRadius + wUnit) + pTextSmall.getTextSize() * 1.5f, pTextSmall); // プロトラクター角度表示
				}

			} else if (i % 5 == 0) {                                                // 5°間隔

				canvas.drawLine(0, -wRadius, 0, -wRadius + wUnit / 2, pLine);    // 補助目盛り線

			} else {

				canvas.drawLine(0, -wRadius, 0, -wRadius + wUnit / 4, pLine);    // 目盛り線
			}

			canvas.rotate( 1f, 0, 0);

		}

		// 181 one-degree turns overshoot by one; this brings the net turn back to 180°. The
		// callers add their arrow angle on top of that.
		canvas.rotate( -1f, 0, 0);
	}

	// 360°プロトラクター
	private void drawProtractor360(Canvas canvas, float wRadius, float wUnit) {

		// 円弧の描画
		RectF rectOut = new RectF();
		rectOut.set(-wRadius, -wRadius, wRadius, wRadius);

		RectF rectIn = new RectF();
		// The inner ring is inset 1.7 units here, compared with 1.5 on the half dial, leaving more
		// room for the two rows of labels.
		rectIn.set(-wRadius + (wUnit * 1.7f), -wRadius + (wUnit * 1.7f), wRadius - (wUnit * 1.7f), wRadius - (wUnit * 1.7f));

		RectF rectCenter = new RectF();
		rectCenter.set(-wUnit, -wUnit, wUnit, wUnit);

		Path progressPath = new Path();
		progressPath.addArc(rectOut, - 90, 360);
		progressPath.addArc(rectIn, - 90, 360);
		progressPath.addArc(rectCenter, - 90, 360);
		progressPath.setFillType(Path.FillType.EVEN_ODD);
		canvas.drawPath(progressPath, pProBack);                                          // キャンバス描写

		// プロトラクター描画
		canvas.drawArc(rectOut, - 90, 360, false, pLine);
		canvas.drawArc(rectCenter, - 90, 360, false, pLine);

		// プロトラクター字盤
		for (int i = 0; i < 360; i++) {                                         // スタート角度
			if (i % 10 == 0) {                                                    // 角度字盤

				if (i % 90 == 0) {
					canvas.drawLine(0, 0, 0, (wUnit * 2.5f) - wRadius,	pLine);     // プロトラクター外径
					canvas.drawLine(0, -wRadius, 0, (-wRadius + wUnit) - pTextSmall.getTextSize(), pLine);
					// At 0 and 180 the label and its 360-complement would be 0/360 and 180/180, so
					// a single centered label is drawn instead.
					if (i == 0 || i == 180) {
						canvas.drawText(String.valueOf(i), 0, (-wRadius + wUnit) + pTextSmall.getTextSize() * 1f, pTextSmall);    // プロトラクター角度表示
					} else {
						canvas.drawText(String.valueOf(i), 0, (-wRadius + wUnit) + pTextSmall.getTextSize() * 0.5f, pTextSmall);    // プロトラクター角度表示
						canvas.drawText(String.valueOf(360 - i), 0, (-wRadius + wUnit) + pTextSmall.getTextSize() * 1.5f, pTextSmall);    // プロトラクター角度表示
					}
				} else {
					canvas.drawLine(0, -wRadius, 0, (-wRadius + wUnit) - pTextSmall.getTextSize(), pLine);
					canvas.drawText(String.valueOf(i), 0, (-wRadius + wUnit) + pTextSmall.getTextSize() * 0.5f, pTextSmall);    // プロトラクター角度表示
					canvas.drawText(String.valueOf(360 - i), 0, (-wRadius + wUnit) + pTextSmall.getTextSize() * 1.5f, pTextSmall); // プロトラクター角度表示
				}

			} else if (i % 5 == 0) {                                                // 5°間隔

				canvas.drawLine(0, -wRadius, 0, -wRadius + wUnit / 2, pLine);    // 補助目盛り線

			} else {

				canvas.drawLine(0, -wRadius, 0, -wRadius + wUnit / 4, pLine);    // 目盛り線
			}
			// 360 one-degree turns add up to a full circle, so unlike drawProtractor180 no undo is
			// needed and the callers start from an unturned canvas.
			canvas.rotate( 1f, 0, 0);
		}
	}


	/**
	 * @description  センサーの値を取得
	 * @params       float x
	 * @params       float y
	 * @params       float z
	 */
	public void setSensorValue(float x, float y, float z) {
		// In touch modes the values are ignored and the last stored ones remain. No mode calls
		// invalidate here, so a redraw has to be requested separately.
		if (mMode == MODE_INCLINATION || mMode == MODE_PLANE_ANGLE_180 || mMode == MODE_PLANE_ANGLE_360 ) {
			// This maps x to (0, 360] for inputs within ±180: 30 becomes 330, -30 becomes 30, and
			// 0 becomes 360.
			mX = x >= 0 ? 360 - x : - x;
			mY = y;
			mZ = z;
		} else if (mMode == MODE_PLUMB || mMode == MODE_FRAME) {
			mX = x;
			mY = y;
			mZ = z;
		}
	}


}
