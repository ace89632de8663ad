package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;

import java.util.ArrayList;

/**
 * The filter strip of the filter screen: one icon per filter position. The screen marks the tapped
 * position with setSelectedPosition and redraws the strip, which frames the selected icon.
 */
public class FilterAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<Integer> icons;
    /** -1 until a filter is tapped. */
    public int selectedPosition = -1;

    public FilterAdapter(Context context, ArrayList<Integer> icons) {
        this.context = context;
        this.icons = icons;
    }

    /**
     * This does not redraw. The caller must refresh the strip for the frame to move.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    @Override
    public Object getItem(int position) {
        return icons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are reused, so the icon and the background are set on every call. Otherwise a
        // reused view would keep an old frame.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.airplane_item_filter, parent, false);
        }
        ImageView icon = convertView.findViewById(R.id.iv_filter_icon);
        // The list holds drawable resource ids.
        icon.setImageResource(icons.get(position));
        if (position == selectedPosition) {
            convertView.setBackgroundResource(R.color.airplane_filter_selected);
        } else {
            convertView.setBackgroundResource(android.R.color.transparent);
        }
        return convertView;
    }
}
