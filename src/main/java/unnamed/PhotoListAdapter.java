/*
 * Binds frame entries to rows showing a thumbnail, formatted price and view count, and decides on
 * tap how to reach the image editor. A state of "on" marks an entry as unlockable: its row shows
 * the unlock layout, and a tap opens a dialog whose button plays a rewarded ad. Any other state,
 * including null, shows the download layout, and a tap plays an interstitial. Both paths record
 * the entry's id in GlobalState.selectedId and its detail URL in AppConfig.selectedDetailUrl
 * before starting Airplane_Activity_EditImage. Both also call sendViewRequest, whose accepted
 * response bumps the entry's count and rebinds that row.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_Activity_EditImage;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_all_frame;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;

import java.util.ArrayList;

public class PhotoListAdapter extends RecyclerView.Adapter {


    public final int itemViewType;
    public final int adViewType;
    public final int selectedPosition;
    /**
     * Holds only the view inflated most recently by onCreateViewHolder.
     */
    public View inflatedView;
    public Activity activity;
    /**
     * Displayed list; positions passed to binding, click handlers and sendViewRequest index into
     * it.
     */
    public ArrayList<PhotoItem> items = null;
    public ArrayList<PhotoItem> loadedFrames = null;
    /**
     * Formats numbers, checks the network, shows messages and builds the request data for
     * sendViewRequest.
     */
    public MessageHelper apiHelper;
    public Boolean enabled = false;
    /**
     * frames becomes items, the displayed list, and loadedFrames is kept beside it.
     */
    public PhotoListAdapter(Airplane_all_frame activity, ArrayList<PhotoItem> frames, ArrayList<PhotoItem> loadedFrames) {
        selectedPosition=-1;
        itemViewType=0;
        adViewType=2;
        this.items = frames;
        this.loadedFrames = loadedFrames;
        this.activity = activity;
       this.apiHelper = new MessageHelper(activity);
    }

    /**
     * Null entries map to type 2 and all others to type 0; onCreateViewHolder inflates the same
     * layout for either.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) == null) {
            return adViewType;
        }

        return itemViewType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.airplane_adapter_item, parent, false);
        return new PhotoViewHolder(inflatedView);
    }

    /**
     * Any failure while binding, such as a non-numeric price or count, is logged and leaves the row
     * partly bound. A null state binds like any state other than "on".
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        int viewType = getItemViewType(position);
        // Glide shows the placeholder until the thumbnail loads; the price and count strings are
        // then parsed as doubles before formatting, so "41" displays as formatCount(41.0).
        try {
            ((RequestBuilder) com.bumptech.glide.Glide.with(activity)
                    .load(items.get(position).getThumbUrl())
                    .placeholder(R.drawable.airplane_loader_landscap1))
                    .into(((PhotoViewHolder) holder).thumbnail);
            ((PhotoViewHolder)holder). downloadText.setText(apiHelper.formatCount(Double.parseDouble(items.get(position).getPrice())));
            ((PhotoViewHolder)holder). viewCountText.setText(apiHelper.formatCount(Double.parseDouble(items.get(position).getCount())));
            Log.e("#adof11", String.valueOf(items.get(position).getState()));
            // Constant-first equals keeps a null state on the else branch, showing the download
            // layout.
            if ("on".equals(items.get(position).getState())) {
                ((PhotoViewHolder) holder).unlockLayout.setVisibility(View.VISIBLE);
                ((PhotoViewHolder) holder).downloadLayout.setVisibility(View.GONE);
            } else {
                ((PhotoViewHolder) holder).unlockLayout.setVisibility(View.GONE);
                ((PhotoViewHolder) holder).downloadLayout.setVisibility(View.VISIBLE);
            }


            ((PhotoViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler reads items at the position captured when this row was bound,
                    // not at the row's current adapter position.
                    if (items.get(position).getState() != null) {
                        if(items.get(position).getState().equals("on"))
                        {
                            // Unlockable entries get the dialog, which sets the detail URL itself
                            // when its image is tapped.
                            sendViewRequest(position,"get_image_single_quotes_id4");
                            String url = items.get(position).getThumbUrl();
                            GlobalState.selectedId = items.get(position).getId();
                            showVideoDialog(activity, position, url);
                        }else
                        {
                            GlobalState.selectedId = items.get(position).getId();
                            sendViewRequest(position,"get_image_single_quotes_id4");
                            AppConfig.selectedDetailUrl = items.get(position).getDetailUrl();
                            // The editor opens only from onComplete, so it waits until the
                            // interstitial flow calls back.
                            AdController.showInterstitial(activity, new AdController.AdCallback() {
                                @Override
                                public void onComplete() {
                                    activity.startActivity(new Intent(activity, Airplane_Activity_EditImage.class));
                                }
                            });
                        }
                    } else {
                        // A null state takes the same route as any non-"on" state.
                        GlobalState.selectedId = items.get(position).getId();
                        sendViewRequest(position,"get_image_single_quotes_id4");
                        AppConfig.selectedDetailUrl = items.get(position).getDetailUrl();
                        AdController.showInterstitial(activity, new AdController.AdCallback() {
                            @Override
                            public void onComplete() {
                                activity.startActivity(new Intent(activity, Airplane_Activity_EditImage.class));
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an entry's id changes whenever the list shifts.
        return position;
    }

    @Override
    public int getItemCount() {
        // The count includes null entries, which still receive a row.
        return items.size();
    }

    /**
     * Looks up the row's child views once so that binding does not search the view tree again.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView viewCountText,downloadText;
        public LinearLayout unlockLayout,downloadLayout;
        public RelativeLayout layout,startLayout;

        public PhotoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.image);
            downloadLayout = view.findViewById(R.id.down);
            unlockLayout = view.findViewById(R.id.unlo);
            startLayout = view.findViewById(R.id.start);
            layout = view.findViewById(R.id.lay);
            viewCountText = view.findViewById(R.id.view_count_txt1);
            downloadText = view.findViewById(R.id.dow_txt);

        }
    }


    /**
     * Builds a fresh dialog on each call showing the entry's thumbnail, with one image that opens
     * the editor after a rewarded ad and a cancel button.
     */
    public final void showVideoDialog(final Activity activity, final int position, String url) {
        final Dialog dialog = new Dialog(activity);
        // No title, and the transparent background leaves only the
        // layout visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.airplane_dialog_videoshow1);
        ImageView adImage = dialog.findViewById(R.id.adimshow);
        ImageView showImage = dialog.findViewById(R.id.showim);
        ImageView cancel = dialog.findViewById(R.id.cancle_dialog);
        ((RequestBuilder) com.bumptech.glide.Glide.with(activity).load(items.get(position).getThumbUrl()).placeholder(R.drawable.airplane_loader_landscap1)).into(adImage);

        showImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("asdfsadfsadf", "asdasd");
                // State is set before the dialog closes and the ad starts, so the editor launched
                // from onComplete sees this entry.
                AppConfig.selectedDetailUrl = items.get(position).getDetailUrl();
                GlobalState.selectedId = items.get(position).getId();
                if (activity != null && !activity.isFinishing()) {
                    dialog.dismiss();
                }
                AdController.showRewarded(activity, new AdController.AdCallback() {
                    @Override
                    public void onComplete() {
                        activity.startActivity(new Intent(activity, Airplane_Activity_EditImage.class));

                    }
                });

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity != null && !activity.isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
        // Showing a dialog for an activity that is finishing throws a window token error, so the
        // dialog is shown only while the activity is alive.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Sends a view event for the entry at position, using API_NAME as the request name, and always
     * returns API_NAME unchanged, whatever happens. It does nothing for an empty list, a null id
     * or no network.
     */
    public final String sendViewRequest(int position, String API_NAME) {

        try {
            // The size check skips empty lists, but a position past the end still throws and is
            // caught below.
            if (items.size() != 0 && items.get(position).getId() != null) {

                Log.e("#view_botjhhhh",items.get(position).getThumbUrl());
                if (apiHelper.isNetworkAvailable()) {

                    new QuoteLoaderTask(new ResponseCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onResult(String response, String code, String msg, ArrayList<PhotoItem> listCat, int totalPage) {
                            // Only response "1" is acted on; any other response leaves the entry
                            // untouched. Code "-2" shows msg as a plain message, "-1" shows it in
                            // an alert titled with the unauthorized-access string, and any other
                            // code counts the view.
                            if (response.equals("1")) {
                                if (code.equals("-1") || code.equals("-2")) {
                                    if (code.equals("-2")) {
                                        apiHelper.showMessage(msg);
                                    } else {
                                        apiHelper.showAlert(activity.getString(R.string.error_unauth_access), msg);
                                    }
                                } else {
                                    // Request accepted: count the view locally
                                    items.get(position).setCount(String.valueOf((Integer.parseInt(items.get(position).getCount()) + 1)));
                                    // Rebinding the row redisplays the count, e.g. a stored "41"
                                    // becomes "42" and the row shows formatCount(42.0).
                                    notifyItemChanged(position);
                                    Log.e("visddasdasdsd", items.get(position).getCount());
                                }
                            }
                        }
                    }, apiHelper.buildRequest(API_NAME, 0, items.get(position).getId(), "", "", "", "", "", "", "", "", "", "", "", "", GlobalState.DeviceInfo.getDeviceId(), "", null)).execute();

                }
            }

        } catch (Exception e) {


            // Any exception during the checks or request setup is logged and swallowed, and the
            // method still returns API_NAME.
            e.printStackTrace();
            Log.e("##catch", e.getMessage());
        }
        return API_NAME;
    }

}
