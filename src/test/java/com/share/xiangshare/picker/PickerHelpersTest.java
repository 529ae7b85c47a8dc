/*
 * Robolectric checks of the image picker's helpers, each test building its input in memory and
 * reading the result back. One test sends a selected image through a Bundle and a Parcel and
 * expects the selection list to find it by path, not by the same object. One test crops a drawn
 * bitmap with CropImageView and decodes the saved file. The others render a folder row with
 * ImagePickerFolderAdapter and check the file mode left after BaseSwitchUtils.toSystemInstall.
 * Native graphics mode lets the drawn pixels be read back.
 */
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
import android.widget.FrameLayout;

import com.share.xiangshare.R;
import com.share.xiangshare.picker.adapter.ImagePickerFolderAdapter;
import com.share.xiangshare.picker.bean.ImageFolder;
import com.share.xiangshare.picker.bean.ImageItem;
import com.share.xiangshare.picker.util.BaseSwitchUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerHelpersTest {

    /** The picker keeps its selection as a list and checks it with contains/remove against items
     *  that came back from preview or crop through a Bundle. */
    @Test
    public void imageItemIsFoundByPathAfterAParcelCopy() {
        // The fifth argument is the size that the test later expects to survive the copy.
        ImageItem picked = new ImageItem("a.jpg", "/sdcard/DCIM/a.jpg", 10, 1, 1, "image/jpeg", 5);
        ArrayList<ImageItem> selected = new ArrayList<>();
        selected.add(picked);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("image_item_list", selected);
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // Writing leaves the parcel positioned at the end, so it must be rewound before reading or
        // readBundle finds nothing.
        parcel.setDataPosition(0);
        // The class loader lets the bundle rebuild ImageItem objects. Without it, the list items
        // cannot be unparcelled.
        Bundle copy = parcel.readBundle(ImageItem.class.getClassLoader());
        parcel.recycle();
        ImageItem back = copy.<ImageItem>getParcelableArrayList("image_item_list").get(0);

        // The copy is a different object, so contains can only succeed through equality, not
        // identity.
        assertTrue(back != picked && selected.contains(back));
        assertEquals(10, back.size);
        // Same name, size and type but a different path: this is expected to be absent, so
        // equality follows the path.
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
        // The 100x100 green square spans 150 to 250 on both axes, exactly the middle of the
        // 400x400 picture.
        canvas.drawRect(150, 150, 250, 250, green);

        CropImageView crop = new CropImageView(context);
        crop.setFocusStyle(CropImageView.Style.RECTANGLE);
        crop.setFocusWidth(100);
        crop.setFocusHeight(100);
        crop.setImageBitmap(picture);
        // The view is sized 400x400 to match the bitmap, so the centred 100x100 focus box should
        // fall over the green square.
        crop.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        crop.layout(0, 0, 400, 400);

        // A one-slot array lets the anonymous listener hand back the file, since captured locals
        // must be effectively final.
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
        // Polls for up to 100 rounds of 50 ms, about 5 s, idling the main looper each round so
        // that a callback posted there gets to run.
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
        // A pixel near the corner of the 50x50 output must be green. A crop that drifted into the
        // red border would fail here.
        int corner = out.getPixel(2, 2);
        assertTrue(Color.green(corner) > 200 && Color.red(corner) < 60);
    }

    /** A folder whose selected flag was never set draws as a row without the mark. */
    @Test
    public void folderWithoutASelectedFlagShowsNoMark() {
        Context context = RuntimeEnvironment.getApplication();
        ImageFolder folder = new ImageFolder();
        folder.name = "Camera";
        folder.cover = new ImageItem("a.jpg", "/sdcard/DCIM/a.jpg", 10, 1, 1, "image/jpeg", 5);
        folder.imageList = new ArrayList<>(Collections.singletonList(folder.cover));
        // A null convertView makes the adapter build a fresh row, so the mark's visibility comes
        // only from the folder's state.
        View row = new ImagePickerFolderAdapter(Collections.singletonList(folder))
                .getView(0, null, new FrameLayout(context));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.image_check).getVisibility());
    }

    /** An update package kept in the app's files is made readable for the installer, not writable by others. */
    @Test
    public void installedPackageIsNotWritableByOthers() throws Exception {
        ImagePickerTest.forgetFileProviderRoots();
        Context context = RuntimeEnvironment.getApplication();
        File apk = new File(context.getFilesDir(), "update.apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        // The file starts owner-only, so any read bit for others seen later was set by
        // toSystemInstall.
        Files.setPosixFilePermissions(apk.toPath(), PosixFilePermissions.fromString("rw-------"));
        BaseSwitchUtils.toSystemInstall(context, apk);
        Set<PosixFilePermission> mode = Files.getPosixFilePermissions(apk.toPath());
        // Polls for up to about 5 s in case the mode change lands after toSystemInstall returns.
        for (int i = 0; i < 100 && !mode.contains(PosixFilePermission.OTHERS_READ); i++) {
            Thread.sleep(50);
            mode = Files.getPosixFilePermissions(apk.toPath());
        }
        assertTrue(mode.contains(PosixFilePermission.OTHERS_READ));
        assertFalse(mode.contains(PosixFilePermission.OTHERS_WRITE));
    }
}
