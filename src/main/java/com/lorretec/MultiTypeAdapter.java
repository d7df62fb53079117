/*
 * One adapter class binds eight kinds of rows, chosen by viewType: backup names (0), drive entries
 * (1), filter values (2), home tabs (3), parse entries (4), search history (5), subtitle results
 * (6) and search words (7). The viewType never changes after construction, so every item in one
 * adapter must be of the class that type casts to. convert binds each row. String types go through
 * convertText, while the others cast to their bean and set views directly. createViewHolder adds
 * click and long-click wiring only for type 3.
 */
package com.lorretec;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.bean.HomeTabBean;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.Subtitle;

import java.util.ArrayList;

public final class MultiTypeAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public final int viewType;

    public MultiTypeAdapter(int viewType) {
        super(layoutFor(viewType), new ArrayList<>());
        this.viewType = viewType;
    }

    /**
     * This int goes straight to the base class as the item layout, and the adapter then always
     * behaves as type 3. layoutFor has no entry for 3, so this constructor is the way to get tab
     * rows.
     */
    public MultiTypeAdapter(int viewType, ArrayList<Object> list) {
        super(viewType, list);
        this.viewType = 3;
    }

    /**
     * Types 0, 3 and any unlisted value fall through to item_dialog_backup.
     */
    private static int layoutFor(int viewType) {
        if (viewType == 1) return R.layout.item_drive;
        if (viewType == 2) return R.layout.item_grid_filter_value;
        if (viewType == 4) return R.layout.item_play_parse;
        if (viewType == 5) return R.layout.item_search_history;
        if (viewType == 6) return R.layout.item_search_subtitle_result;
        return viewType == 7 ? R.layout.item_search_word_split : R.layout.item_dialog_backup;
    }

    @Override
    public final void convert(BaseViewHolder holder, final Object arg) {
        switch (viewType) {
            case 0:
            case 2:
            case 5:
            case 7:
                // Items for these types must be Strings, or the cast throws ClassCastException.
                convertText(holder, (String) arg);
                return;

            case 1:
                final DriveFolderFile driveFolderFile = (DriveFolderFile) arg;
                TextView name = holder.getView(R.id.txtItemName);
                // An entry with no name whose parentFolder is itself is shown as the " . . " up
                // row.
                if (driveFolderFile.name == null && driveFolderFile.parentFolder == driveFolderFile) {
                    name.setText(" . . ");
                } else {
                    name.setText(driveFolderFile.name);
                }
                ImageView imgItem = holder.getView(R.id.imgItem);
                final TextView txtMediaName = holder.getView(R.id.txtMediaName);
                // Holders are recycled, so the optional views are hidden on every bind and only
                // shown again by the branch that needs them.
                txtMediaName.setVisibility(View.GONE);
                TextView txtModifiedDate = holder.getView(R.id.txtModifiedDate);
                txtModifiedDate.setVisibility(View.GONE);
                ImageView imgConfig = holder.getView(R.id.imgConfig);
                imgConfig.setVisibility(View.GONE);
                LinearLayout mItemLayout = holder.getView(R.id.mItemLayout);
                holder.setVisible(R.id.delDrive, driveFolderFile.isDelMode);
                mItemLayout.setOnFocusChangeListener(new DriveItemFocusListener(txtMediaName, holder));
                mItemLayout.setOnClickListener(new ItemClickListener(this, holder, 1));
                // Drive rows return early and never show a date or media type. Only WEBDAV and
                // ALISTWEB rows get the config button, which is hidden in delete mode, and they
                // pass 0 or 1 to its listener.
                if (driveFolderFile.isDrive()) {
                    if (driveFolderFile.getDriveType() == DriveType.LOCAL) {
                        imgItem.setImageResource(R.drawable.icon_sdcard);
                    } else if (driveFolderFile.getDriveType() == DriveType.WEBDAV) {
                        imgItem.setImageResource(R.drawable.icon_circle_node);
                        imgConfig.setVisibility(driveFolderFile.isDelMode ? View.GONE : View.VISIBLE);
                        imgConfig.setOnClickListener(new DriveConfigClickListener(this, driveFolderFile, 0));
                    } else if (driveFolderFile.getDriveType() == DriveType.ALISTWEB) {
                        imgItem.setImageResource(R.drawable.icon_alist);
                        imgConfig.setVisibility(driveFolderFile.isDelMode ? View.GONE : View.VISIBLE);
                        imgConfig.setOnClickListener(new DriveConfigClickListener(this, driveFolderFile, 1));
                    }
                    return;
                }
                // Files and folders both show their modified date.
                txtModifiedDate.setText(driveFolderFile.getFormattedLastModified());
                txtModifiedDate.setVisibility(View.VISIBLE);
                // The type label appears only when fileType is non-null. The icon choice rests on
                // MediaUtils.isVideo.
                if (driveFolderFile.isFile) {
                    String s = driveFolderFile.fileType;
                    if (s != null) {
                        txtMediaName.setText(s);
                        txtMediaName.setVisibility(View.VISIBLE);
                    }
                    if (MediaUtils.isVideo(driveFolderFile.fileType)) {
                        imgItem.setImageResource(R.drawable.icon_film);
                    } else {
                        imgItem.setImageResource(R.drawable.icon_file);
                    }
                } else {
                    imgItem.setImageResource(R.drawable.icon_folder);
                }
                return;

            case 3:
                HomeTabBean homeTabBean = (HomeTabBean) arg;
                if (holder != null) {
                    // For tabName "A", visible true and tabIndex 2, the text is "A    (显示)
                    // 优先级2". A null bean gives "null    (隐藏)    优先级null".
                    holder.setText(R.id.name, (homeTabBean != null ? homeTabBean.tabName : null) + (homeTabBean != null && homeTabBean.visible ? "    (显示)" : "    (隐藏)") + "    优先级" + (homeTabBean != null ? Integer.valueOf(homeTabBean.tabIndex) : null));
                    return;
                }
                return;

            case 4:
                ParseBean parseBean = (ParseBean) arg;
                TextView textView = holder.getView(R.id.tvParse);
                textView.setVisibility(View.VISIBLE);
                if (parseBean.isDefault()) {
                    textView.setTextColor(context.getResources().getColor(R.color.color_02F8E1));
                } else {
                    // Only the default parser gets the accent color.
                    textView.setTextColor(Color.WHITE);
                }
                textView.setText(parseBean.getName());
                return;

            case 6:
                Subtitle subtitle = (Subtitle) arg;
                holder.setText(R.id.subtitleName, subtitle.getName());
                holder.setText(R.id.subtitleNameInfo, subtitle.getIsZip() ? "压缩包" : "文件");
                return;

            default:
                // Any viewType above 7 binds as a string search word.
                convertText(holder, (String) arg);
        }
    }

    @Override
    public final BaseViewHolder createViewHolder(View view) {
        // The tab row listeners are attached once, when the holder is created, instead of on each
        // bind.
        if (viewType == 3) {
            BaseViewHolder holder = super.createViewHolder(view);
            holder.addOnClickListener(R.id.name);
            holder.longClickViewIds.add(R.id.name);
            View name = holder.getView(R.id.name);
            if (name != null) {
                // Long-press only fires on a view that is long-clickable, so this is switched on
                // before the listener is set.
                if (!name.isLongClickable()) name.setLongClickable(true);
                name.setOnLongClickListener(new ItemLongClickListener(holder, 0));
            }
            return holder;
        }
        return super.createViewHolder(view);
    }

    public final void convertText(BaseViewHolder holder, String text) {
        switch (viewType) {
            case 0:
                holder.setText(R.id.tvName, text);
                // These child clicks reach the listener set through setOnItemChildClickListener,
                // such as BackUpDialog's PermissionResultListener.
                holder.addOnClickListener(R.id.tvName);
                holder.addOnClickListener(R.id.tvDel);
                return;

            case 5:
                holder.setText(R.id.tvSeries, text);
                return;

            case 2:
                View itemView = holder.itemView;
                // Rows take focus in touch mode only when LogUtils reports a touch device.
                itemView.setFocusableInTouchMode(LogUtils.isTouchDevice(itemView.getContext()));
                holder.setText(R.id.filterValue, text);
                return;

            default:
                // Type 7 and any unknown type write to tvSearchWord.
                holder.setText(R.id.tvSearchWord, text);
        }
    }
}
