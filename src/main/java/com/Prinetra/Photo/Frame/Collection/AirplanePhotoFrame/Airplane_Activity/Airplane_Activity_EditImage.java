/*
 * Lets the user build a framed picture: the chosen frame loads over a photo view, the gallery
 * button sends a picked photo through the crop screen and back, the sticker screen hands back a
 * drawable, and a dialog adds styled text. Picked and cropped bitmaps travel through AppConfig
 * statics and the sticker through Airplane_sticker.stickerDrawable, so each is read in
 * onActivityResult only after the screen that sets it returns. Stickers and text become new child
 * views of editLayout, all centred and stacked in the order they are added. Done draws editLayout
 * into the static editedBitmap before starting the filter screen that reads it.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;

import java.io.InputStream;

import unnamed.AdController;
import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.FontAdapter;

/**
 * The editor: the chosen frame (AppConfig.selectedDetailUrl) over the user's photo, with stickers
 * and text on top. Done draws the edit area into editedBitmap and opens the filter screen.
 */
public class Airplane_Activity_EditImage extends BaseActivity {
    /**
     * Static so the filter screen can read the edited picture after it opens.
     */
    public static Bitmap editedBitmap;

    /**
     * Request codes that onActivityResult uses to tell the gallery pick, the crop screen and the
     * sticker picker apart, so each must differ from the others.
     */
    public static final int REQUEST_PICK_IMAGE = 1;
    public static final int REQUEST_CROP_IMAGE = 2;
    public static final int REQUEST_STICKER = 3;

    /**
     * Font asset paths offered by the text dialog.
     */
    public static final String[] fonts = {
            "fonts/DejaVuSerif.ttf",
            "fonts/DejaVuSerif-BoldItalic.ttf",
            "fonts/DejaVuSansMono.ttf",
            "fonts/DejaVuSansMono-BoldOblique.ttf",
            "fonts/DejaVuSans-ExtraLight.ttf"
    };

    /**
     * The stacked edit area; photo, frame and every added sticker or text are its children, and
     * Done captures it as one picture.
     */
    public RelativeLayout editLayout;
    public ImageView photoImage;
    public ImageView frameImage;
    public LinearLayout backLayout;
    /**
     * Asset path of the last font picked in the text dialog, null until one is picked, in which
     * case new text keeps the default typeface; it outlives each dialog, so the next dialog opens
     * with the same font.
     */
    public String selectedFont;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airplane_activity_edit_image);

        // Ads and the top banner are set up only when a network is available; otherwise the banner
        // area keeps the visibility its layout gives it.
        if (AppUtils.isNetworkAvailable(this)) {
            AdController.loadPlatformLists(this);
            Airplane_sticker.showBanner(this, "100");
            RelativeLayout rel_topque = findViewById(R.id.rel_topque);
            ImageView top_qureka = findViewById(R.id.top_qureka);
            if (AppSettings.getEditQurekaStatus() == 1) {
                rel_topque.setVisibility(View.VISIBLE);
                AppUtils.showTopQureka(this, top_qureka);
            } else {
                rel_topque.setVisibility(View.GONE);
            }
        }

        editLayout = findViewById(R.id.rl_edit);
        photoImage = findViewById(R.id.iv_photo);
        frameImage = findViewById(R.id.iv_frame);

        // The frame loads asynchronously from the tapped URL, and the placeholder shows until it
        // arrives.
        com.bumptech.glide.Glide.with(this).load(AppConfig.selectedDetailUrl)
                .placeholder(R.drawable.airplane_loader_landscap1).into(frameImage);

        backLayout = findViewById(R.id.layBack);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.btn_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system picker on the device's image collection; the chosen item's Uri
                // comes back as data.getData().
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICK_IMAGE);
            }
        });

        findViewById(R.id.btn_sticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Airplane_Activity_EditImage.this, Airplane_cat_sticker.class), REQUEST_STICKER);
            }
        });

        findViewById(R.id.btn_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTextDialog();
            }
        });

        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture reflects the area as drawn at this moment, so later edits need
                // another Done to refresh editedBitmap.
                editedBitmap = Airplane_flipactivity.captureView(editLayout);
                startActivity(new Intent(Airplane_Activity_EditImage.this, Airplane_flipactivity.class));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for all three requests, so backing out of the crop leaves
        // the previous photo in place.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The picked image is decoded at full size into AppConfig.sourceBitmap, and only then is
        // the crop screen started; if opening or decoding throws, it is logged and no crop starts.
        if (requestCode == REQUEST_PICK_IMAGE && data != null && data.getData() != null) {
            try {
                Uri uri = data.getData();
                InputStream stream = getContentResolver().openInputStream(uri);
                AppConfig.sourceBitmap = BitmapFactory.decodeStream(stream);
                stream.close();
                startActivityForResult(new Intent(this, Airplane_Activity_ImageCrop.class), REQUEST_CROP_IMAGE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CROP_IMAGE) {
            // The crop screen leaves its result in AppConfig.croppedBitmap.
            photoImage.setImageBitmap(AppConfig.croppedBitmap);
        } else if (requestCode == REQUEST_STICKER && Airplane_sticker.stickerDrawable != null) {
            // stickerDrawable is a static, so whatever drawable it holds when this result arrives
            // is the one added, as a new square view.
            ImageView sticker = new ImageView(this);
            sticker.setImageDrawable(Airplane_sticker.stickerDrawable);
            // dp converts to pixels for this display, so on a density-2.0 screen the sticker is
            // 240 by 240 px.
            int size = dp(120);
            addCentred(sticker, new RelativeLayout.LayoutParams(size, size));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        // The ad views are statics shared through AdController, so each one is destroyed only if
        // it exists.
        if (AdController.admobBannerView != null) AdController.admobBannerView.destroy();
        if (AdController.adManagerBannerView != null) AdController.adManagerBannerView.destroy();
        if (AdController.nativeAdManagerAd != null) AdController.nativeAdManagerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Banners pause with the screen and resume in onResume, each checked for null first.
        if (AdController.admobBannerView != null) AdController.admobBannerView.pause();
        if (AdController.adManagerBannerView != null) AdController.adManagerBannerView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (AdController.admobBannerView != null) AdController.admobBannerView.resume();
        if (AdController.adManagerBannerView != null) AdController.adManagerBannerView.resume();
        super.onResume();
    }

    /**
     * Typed text in a font picked from the list; Add puts it on the edit area.
     */
    public final void showTextDialog() {
        final Dialog dialog = new Dialog(this);
        // No title and a transparent window, so only the dialog layout's own background shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.airplane_dialog_add_text);

        final EditText textInput = dialog.findViewById(R.id.et_text);
        RecyclerView fontList = dialog.findViewById(R.id.rv_font);
        fontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A one-element array lets the click listener, created before the adapter exists, reach
        // that adapter once it is stored.
        final FontAdapter[] fontAdapter = new FontAdapter[1];
        fontAdapter[0] = new FontAdapter(this, new FontAdapter.OnFontClickListener() {
            @Override
            public void onFontClick(int position) {
                // position indexes the same fonts array that is passed to the adapter, so the two
                // stay in step.
                selectedFont = fonts[position];
                fontAdapter[0].setSelectedFont(selectedFont);
                textInput.setTypeface(Typeface.createFromAsset(getAssets(), selectedFont));
            }
        }, fonts);
        // Marks the font kept from an earlier dialog as selected and applies it to the input
        // below.
        fontAdapter[0].setSelectedFont(selectedFont);
        fontList.setAdapter(fontAdapter[0]);
        if (selectedFont != null) {
            textInput.setTypeface(Typeface.createFromAsset(getAssets(), selectedFont));
        }

        dialog.findViewById(R.id.btn_text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_text_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = textInput.getText().toString();
                // Text that is empty or only spaces adds nothing, for example "   " trims to
                // length 0, but the dialog still closes.
                if (text.trim().length() > 0) {
                    TextView textView = new TextView(Airplane_Activity_EditImage.this);
                    textView.setText(text);
                    // New text is 30sp and black, in the selected font when one is set.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                    textView.setTextColor(getResources().getColor(R.color.black));
                    if (selectedFont != null) {
                        textView.setTypeface(Typeface.createFromAsset(getAssets(), selectedFont));
                    }
                    addCentred(textView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Adds a view in the middle of the edit area, on top of what is there.
     */
    public final void addCentred(View view, RelativeLayout.LayoutParams params) {
        // CENTER_IN_PARENT puts every new view at the same centre, so later items cover earlier
        // ones; params is changed here, so each view needs its own params object.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        editLayout.addView(view, params);
    }

    public final int dp(int value) {
        // Scales density-independent pixels by the display density and truncates, for example 120
        // at density 1.5 gives 180.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
