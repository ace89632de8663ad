/*
 * Shows a list of font samples, each row a TextView drawn in the typeface loaded from one asset
 * path in fonts. A row whose path equals selectedFont gets a highlight background and every other
 * row plain white. setSelectedFont stores the choice and rebinds all rows so the highlight moves.
 * Taps report the row's position to the listener, which maps it back into fonts.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

    public FontAdapter.OnFontClickListener listener;
    /**
     * Asset-relative font paths; row count and order come straight from this array, and a null
     * array fails in getItemCount.
     */
    public String[] fonts;
    public Context context;
    public String selectedFont;


    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedFont(String selectedFont) {
        this.selectedFont = selectedFont;
        notifyDataSetChanged();
    }

    public interface OnFontClickListener {
        void onFontClick(int position);
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.airplane_item_textfont, parent, false));
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // A Typeface is created from assets on every bind, including the rebinds triggered by
        // setSelectedFont.
        holder.fontText.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        // Compared by string equality against the asset path, so a null selection highlights no
        // row.
        if(selectedFont!=null && selectedFont.equals(fonts[position])){
            holder.fontText.setBackgroundResource(R.drawable.airplane_font_back);

        }else {
            holder.fontText.setBackgroundResource(R.color.white);
        }
        holder.fontText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFontClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView fontText;

        public FontViewHolder(View itemView) {
            super(itemView);
            fontText = itemView.findViewById(R.id.tv_textfontitem);
        }
    }

    public FontAdapter(Context context, FontAdapter.OnFontClickListener listener, String[] array) {
        this.context = context;
        this.listener = listener;
        this.fonts = array;
    }
}
