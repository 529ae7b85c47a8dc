package com.share.xiangshare.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import com.share.xiangshare.picker.bean.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerHelpersTest {

    /** The picker keeps its selection as a list and checks it with contains/remove against items
     *  that came back from preview or crop through a Bundle. */
    @Test
    public void imageItemIsFoundByPathAfterAParcelCopy() {
        ImageItem picked = new ImageItem("a.jpg", "/sdcard/DCIM/a.jpg", 10, 1, 1, "image/jpeg", 5);
        ArrayList<ImageItem> selected = new ArrayList<>();
        selected.add(picked);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("image_item_list", selected);
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle copy = parcel.readBundle(ImageItem.class.getClassLoader());
        parcel.recycle();
        ImageItem back = copy.<ImageItem>getParcelableArrayList("image_item_list").get(0);

        assertTrue(back != picked && selected.contains(back));
        assertEquals(10, back.size);
        assertFalse(selected.contains(new ImageItem("a.jpg", "/sdcard/DCIM/b.jpg", 10, 1, 1, "image/jpeg", 5)));
        assertTrue(selected.remove(back));
        assertTrue(selected.isEmpty());
    }

    /** A 400x400 picture, red with a green 100x100 middle, under a centred 100x100 box: the
     *  saved file is the asked 50x50 and holds the green middle. */
    @Test
    public void cropSavesTheBoxedPartAtTheAskedSize() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.RED);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        canvas.drawRect(150, 150, 250, 250, green);

        CropImageView crop = new CropImageView(context);
        crop.setFocusStyle(CropImageView.Style.RECTANGLE);
        crop.setFocusWidth(100);
        crop.setFocusHeight(100);
        crop.setImageBitmap(picture);
        crop.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        crop.layout(0, 0, 400, 400);

        final File[] saved = new File[1];
        crop.setOnBitmapSaveCompleteListener(new CropImageView.OnBitmapSaveCompleteListener() {
            @Override
            public void onBitmapSaveSuccess(File file) {
                saved[0] = file;
            }

            @Override
            public void onBitmapSaveError(File file) {
                throw new AssertionError("save failed: " + file);
            }
        });
        File directory = new File(context.getCacheDir(), "ImagePicker/CropTemp");
        crop.saveBitmapToFile(directory, 50, 50, true);
        for (int i = 0; i < 100 && saved[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(saved[0]);
        assertEquals(directory, saved[0].getParentFile());
        Bitmap out;
        // decodeFile needs java.io opened to Robolectric on JDK 17; a stream does not
        try (InputStream in = new BufferedInputStream(new FileInputStream(saved[0]))) {
            out = BitmapFactory.decodeStream(in);
        }
        assertEquals(50, out.getWidth());
        assertEquals(50, out.getHeight());
        int corner = out.getPixel(2, 2);
        assertTrue(Color.green(corner) > 200 && Color.red(corner) < 60);
    }
}
