/*
 * Shows image folders in a two-column grid and loads their data on a background thread through
 * FolderLoadTask, both at start and again when a child screen returns with request code 2182. Taps
 * on a folder go to FolderClickListener, which is given this activity.
 */
package com.zennomex.cleanmaster.ui.home.filemanager.image;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennomex.cleanmaster.BaseActivity;
import com.zennomex.cleanmaster.BackClickListener;
import com.zennomex.cleanmaster.CleanMasterUtils;
import com.zennomex.cleanmaster.FolderClickListener;
import com.zennomex.cleanmaster.FolderLoadTask;
import com.zennomex.cleanmaster.GridSpacingDecoration;
import com.zennomex.cleanmaster.ImageFolderAdapter;
import com.zennomex.cleanmaster.R;

public class ImageFolderActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ImageFolderAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cm_image_manager;
    }

    @Override
    public void initViews() {

        ImageView back = findViewById(R.id.iv_cm_title_back);
        TextView title = findViewById(R.id.tv_cm_title_title);
        recyclerView = findViewById(R.id.rv_image_folder);

        back.setImageResource(R.drawable.cma_image);
        back.setOnClickListener(new BackClickListener(this));

        title.setText(getString(R.string.picture));
        title.setTextColor(getResources().getColor(R.color.cm_picture));


        //初始化RecyclerView
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        // The 10 dp spacing is converted to pixels for this screen before it is handed to the
        // decoration.
        recyclerView.addItemDecoration(new GridSpacingDecoration(CleanMasterUtils.dpToPx(this,10)));
        adapter = new ImageFolderAdapter(this);
        recyclerView.setAdapter(adapter);
        // The adapter keeps its click listener in a public field, so the listener is assigned here
        // after the adapter is built rather than passed to its constructor.
        adapter.itemClickListener = new FolderClickListener(this);
    }

    @Override
    public void loadData() {
        //获取图片文件夹信息
        new Thread(new FolderLoadTask(this)).start();
    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2182 triggers the reload; resultCode and data are not checked, so any
        // return from that request reloads the folders.
        if (requestCode == 2182) {
            //重新加载图片文件夹
            new Thread(new FolderLoadTask(this)).start();
        }
    }
}
