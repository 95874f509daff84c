/*
 * Renders text as a QR code Bitmap. ZXing's QRCodeWriter encodes the text into a bit matrix. Each
 * set module becomes a black pixel and each clear one a white pixel, and the ARGB_8888 bitmap is
 * built from that pixel array.
 */
package com.garrotix.app.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.blankj.utilcode.util.StringUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 二维码生成
 */
public class ZXingUtils {

    /**
     * 生成二维码图片，内容为空或生成失败时返回 null
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        if (StringUtils.isEmpty(content)) {
            return null;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
            // Sizes are read back from the matrix rather than from the arguments, so the pixel
            // array matches what was encoded.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixels are stored row by row: with w = 200, module (3, 2) lands at 2*200+3 =
                    // 403.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}
