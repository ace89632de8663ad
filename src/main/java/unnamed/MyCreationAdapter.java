/*
 * Binds a list of saved-picture file paths to grid rows: each row's image is loaded from its file
 * with Glide, and taps on the image, Share and Delete go to a Listener with the row's position.
 * The adapter keeps the caller's list object itself, not a copy. Changes the caller makes to that
 * list show after a notify call, and getItemCount follows the list's size.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * The saved pictures of My Creation, by file path. Tapping a picture previews it, and Share and
 * Delete call back to the screen with the row's position in the same list.
 */
public class MyCreationAdapter extends RecyclerView.Adapter<MyCreationAdapter.CreationViewHolder> {

    /**
     * Every callback takes an index into imagePaths. The index is read from the holder when the
     * tap happens, not when the row was bound.
     */
    public interface Listener {
        void shareImage(int position);

        void confirmDelete(int position);

        void openPreview(int position);
    }

    public Activity activity;
    public Listener listener;
    /**
     * The caller's list object itself. The row count and each row's file come from it, so it
     * should change only together with a notify call.
     */
    public ArrayList<String> imagePaths;

    public MyCreationAdapter(Activity activity, Listener listener, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.listener = listener;
        this.imagePaths = imagePaths;
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the layout's size parameters apply.
        return new CreationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.airplane_item_creation, parent, false));
    }

    @Override
    public void onBindViewHolder(final CreationViewHolder holder, int position) {
        // Glide loads from the file on disk. A load into a recycled ImageView replaces the earlier
        // request for that view, so a row never ends up showing its previous picture.
        Glide.with(activity).load(new File(imagePaths.get(position))).into(holder.image);
        // Positions are read when tapped, so they stay right after a delete and
        // notifyDataSetChanged.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openPreview(holder.getAdapterPosition());
            }
        });
        holder.shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.shareImage(holder.getAdapterPosition());
            }
        });
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirmDelete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    /**
     * Looks up the image and the two text controls once per inflated row, so each bind only sets
     * the image and the listeners.
     */
    public class CreationViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView shareText, deleteText;

        public CreationViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_creation);
            shareText = view.findViewById(R.id.tv_creation_share);
            deleteText = view.findViewById(R.id.tv_creation_delete);
        }
    }
}
