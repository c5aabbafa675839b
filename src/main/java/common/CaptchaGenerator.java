/*
 * Renders a random four-digit numeric code onto a 300×100 bitmap and keeps that code so getCode
 * can return what was last drawn. createBitmap resets the pen position and calls generateCode. For
 * each digit it randomizes colour, boldness and skew, steps the position, then draws, and it
 * finishes with three random lines on top. The StringBuilder, Random and position fields are
 * reused across calls, so an instance holds only its latest code.
 */
package common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class CaptchaGenerator {
    /**
     * Created lazily by getInstance; the public constructor still allows separate instances, each
     * with its own code.
     */
    private static CaptchaGenerator instance;
    /**
     * Shared by generateCode and randomColor; each clears it first, and generateCode copies it out
     * with toString before any colour call clears it again.
     */
    private StringBuilder builder = new StringBuilder();
    private Random random = new Random();
    private int posX;
    private int posY;
    private String code;
    private static final char[] DIGITS = { '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9' };

    public static CaptchaGenerator getInstance() {
        if (instance == null) {
            instance = new CaptchaGenerator();
        }
        return instance;
    }

    public CaptchaGenerator() {

    }

    public Bitmap createBitmap() {
        posX = 0;
        posY = 0;
        Bitmap bp = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bp);

        code = generateCode();

        c.drawColor(Color.rgb(223, 223, 223));
        Paint paint = new Paint();
        paint.setTextSize(60);
        for (int i = 0; i < code.length(); i++) {
            applyRandomStyle(paint);
            advancePosition();
            c.drawText("" + code.charAt(i), posX, posY, paint);
        }

        // The noise lines reuse the text Paint, so each one gets a fresh colour and a 1 px stroke
        // on top of the last digit's bold and skew settings.
        for (int i = 0; i < 3; i++) {
            drawNoiseLine(c, paint);
        }

        c.save();// 保存
        c.restore();
        return bp;
    }

    public String getCode() {
        return code;
    }

    public String generateCode() {
        builder.delete(0, builder.length());
        // 生成四位随机数
        for (int i = 0; i < 4; i++) {
            builder.append(DIGITS[random.nextInt(DIGITS.length)]);
        }
        return builder.toString();
    }

    private void drawNoiseLine(Canvas canvas, Paint paint) {
        // 生成干扰线
        int color = randomColor();
        int startX = random.nextInt(300);
        int startY = random.nextInt(100);
        int stopX = random.nextInt(300);
        int stopY = random.nextInt(100);
        paint.setStrokeWidth(1);
        paint.setColor(color);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    private int randomColor() {
        builder.delete(0, builder.length()); // 使用之前首先清空内容
        for (int i = 0; i < 3; i++) {
            // nextInt(0xFF) gives 0 to 254 per channel; a single hex digit is zero-padded, e.g. 10
            // becomes "0a", so parseColor always receives six hex digits.
            String str = Integer.toHexString(random.nextInt(0xFF));
            if (str.length() == 1) {
                str = "0" + str;
            }
            builder.append(str);
        }
        return Color.parseColor("#" + builder.toString());
    }

    private void applyRandomStyle(Paint paint) {
        paint.setColor(randomColor());
        paint.setFakeBoldText(random.nextBoolean());
        // nextInt(11)/10 yields 0.0 to 1.0 in steps of 0.1, and a coin flip then picks the sign.
        float skewX = random.nextInt(11) / 10f;
        skewX = random.nextBoolean() ? skewX : -skewX;
        paint.setTextSkewX(skewX);// float类型参数，负数表示右斜，正数左斜
    }

    private void advancePosition() {
        // Each digit moves right by 20 to 49 px from the 0 set in createBitmap, e.g. four steps of
        // 30 place digits at x 30, 60, 90 and 120; the baseline is redrawn each time between 70
        // and 84.
        posX += 20 + random.nextInt(30);
        posY = 70 + random.nextInt(15);
    }
}
