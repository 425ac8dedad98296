/*
 * Stand-in for me.nereo.multi_image_selector.MultiImageSelectorActivity (MultiImageSelector),
 * written from the app's calls. Built in code: it lists the image files found under the device's
 * Pictures and DCIM folders by path, each with a check box (at most max_select_count checked,
 * those in default_list checked at start); "完成" returns RESULT_OK with the checked paths under
 * "select_result". It has no camera.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";

    private final ArrayList<String> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The show_camera extra is never read here; the library's picker shows a camera tile when
        // it is set.
        int max = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        List<String> origin = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);

        List<String> paths = new ArrayList<>();
        if (origin != null) {
            for (String p : origin) {
                if (p != null && new File(p).isFile()) {
                    paths.add(p);
                    selected.add(p);
                }
            }
        }
        List<String> found = new ArrayList<>();
        // Images are found by walking Pictures and DCIM and up to three levels of subfolders, not
        // by the MediaStore query the library makes.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), found, 0);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), found, 0);
        Collections.sort(found);
        for (String p : found) {
            if (!paths.contains(p)) {
                paths.add(p);
            }
        }

        // A list of paths with check boxes, not the library's thumbnail grid.
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        if (paths.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有找到图片");
            list.addView(empty);
        }
        for (String p : paths) {
            CheckBox box = new CheckBox(this);
            box.setText(p);
            box.setChecked(selected.contains(p));
            box.setOnCheckedChangeListener((b, checked) -> {
                if (!checked) {
                    selected.remove(p);
                } else if (selected.size() >= max) {
                    b.setChecked(false);
                    Toast.makeText(this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
                } else {
                    selected.add(p);
                }
            });
            list.addView(box);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);

        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, selected));
            finish();
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(done, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    private static void collect(File dir, List<String> out, int depth) {
        File[] files = dir == null || depth > 3 ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                collect(f, out, depth + 1);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp")) {
                out.add(f.getAbsolutePath());
            }
        }
    }
}
