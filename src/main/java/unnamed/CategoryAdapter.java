package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows categories with their cover and name. The screens take taps through
 * GlobalState.ItemClickHandler, so rows have no click listener of their own.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public Context context;
    public ArrayList<Category> categories;
    public ArrayList<Category> extraList;
    /**
     * True for sticker categories (the constructor with the second list): they also show the lock
     * badge and the sticker count.
     */
    public boolean stickerCategories;

    /**
     * Frame categories; the tag ("Release" or "Daily") names the calling list, and both bind alike.
     */
    public CategoryAdapter(Context context, ArrayList<Category> categories, String tag) {
        this.context = context;
        this.categories = categories;
        this.stickerCategories = false;
    }

    /**
     * Sticker categories, with the extra list the request returned beside them.
     */
    public CategoryAdapter(Context context, ArrayList<Category> categories, ArrayList<Category> extraList) {
        this.context = context;
        this.categories = categories;
        this.extraList = extraList;
        this.stickerCategories = true;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching it, so the row has layout params to change
        // below and RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.airplane_item_category, parent, false);
        // A grid gives each row its column's width; a plain horizontal strip (the main screen)
        // gets a fixed width instead, or one row would fill the whole strip.
        if (parent instanceof RecyclerView && !(((RecyclerView) parent).getLayoutManager() instanceof GridLayoutManager)) {
            view.getLayoutParams().width = parent.getResources().getDimensionPixelSize(R.dimen.airplane_category_strip_width);
        }
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.nameText.setText(category.getName());
        // The placeholder shows until the cover loads: the sticker loader for sticker categories,
        // the square one for frames.
        Glide.with(context)
                .load(category.getCoverUrl())
                .placeholder(stickerCategories ? R.drawable.airplane_sticker_loader : R.drawable.airplane_sqr_loader)
                .into(holder.coverImage);
        // Both badges are set on every path, since a recycled row keeps the visibility of the row
        // it last showed.
        if (stickerCategories) {
            // Only the exact lower-case "on" shows the lock. Calling equals on the literal makes a
            // null status simply hide it.
            holder.lockText.setVisibility("on".equals(category.getLockStatus()) ? View.VISIBLE : View.GONE);
            String count = category.getStickerCount();
            // A null or empty count hides the label instead of showing an empty number.
            if (count != null && !count.isEmpty()) {
                holder.countText.setText(context.getString(R.string.airplane_stickers_count, count));
                holder.countText.setVisibility(View.VISIBLE);
            } else {
                holder.countText.setVisibility(View.GONE);
            }
        } else {
            holder.lockText.setVisibility(View.GONE);
            holder.countText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list throws here; pass an empty list when there are no categories.
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView nameText, lockText, countText;

        public CategoryViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.iv_category_image);
            nameText = view.findViewById(R.id.tv_category_name);
            lockText = view.findViewById(R.id.tv_category_lock);
            countText = view.findViewById(R.id.tv_category_count);
        }
    }
}
