/*
 * Shows one thumbnail per sticker, loading each item's small-image URL with Glide and a
 * placeholder. The adapter keeps the first list passed to its constructor and reads the row count
 * and each row's item from it. Items the caller appends to that list show after
 * notifyDataSetChanged, with no new adapter.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The sticker grid: one thumbnail per sticker. The sticker screen keeps both lists and grows them
 * page by page, then calls notifyDataSetChanged; taps come through GlobalState.ItemClickHandler.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    public Activity activity;
    /**
     * The caller's list object itself, so pages appended to it raise getItemCount directly.
     */
    public ArrayList<PhotoItem> stickers;

    public StickerAdapter(Activity activity, ArrayList<PhotoItem> stickers, ArrayList<PhotoItem> loadedStickers) {
        this.activity = activity;
        this.stickers = stickers;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.airplane_item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        // The placeholder shows until the thumbnail arrives. It also covers a recycled row's old
        // picture while the new one loads.
        Glide.with(activity)
                .load(stickers.get(position).getThumbUrl())
                .placeholder(R.drawable.airplane_sticker_loader)
                .into(holder.stickerImage);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView stickerImage;

        public StickerViewHolder(View view) {
            super(view);
            stickerImage = view.findViewById(R.id.iv_sticker);
        }
    }
}
