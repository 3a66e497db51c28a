/*
 * Holds direct references to the views of the dailog_change_language layout, so callers can reach
 * them without doing their own ID lookups. Instances are created through the static methods. Both
 * inflate overloads inflate the layout and hand its root to bind. bind looks up every required
 * view by ID, then passes them all to the private constructor in one fixed positional order. If a
 * required view is missing, the lookup stops and a NullPointerException names that view; textView2
 * is the only view allowed to be absent, and it is then left null.
 */
package com.sydatro.agecaclulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatro.agecaclulator.R;

/**
 * Implements ViewBinding so that generic code can get the layout's root through getRoot. Every
 * field is final and is set once by the constructor, so an instance reflects the view tree as it
 * was when bind ran; views added later under one of these IDs are not seen.
 */
public final class DailogChangeLanguageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out by getRoot. bind obtains it by
   * casting the view it is given, so the layout's top-level element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image views are declared in the text order of their names, so imgBack10 through imgBack19
   * come before imgBack2. The constructor parameters and the argument list in bind follow this
   * same order.
   */
  @NonNull
  public final ImageView imgBack1;

  @NonNull
  public final ImageView imgBack10;

  @NonNull
  public final ImageView imgBack11;

  @NonNull
  public final ImageView imgBack12;

  @NonNull
  public final ImageView imgBack13;

  @NonNull
  public final ImageView imgBack14;

  @NonNull
  public final ImageView imgBack15;

  @NonNull
  public final ImageView imgBack16;

  @NonNull
  public final ImageView imgBack17;

  @NonNull
  public final ImageView imgBack18;

  @NonNull
  public final ImageView imgBack19;

  /**
   * imgBack2 sits after imgBack19 because of the text ordering. When adding or removing an image
   * view, keep the field, the constructor parameter and the bind argument in matching slots.
   */
  @NonNull
  public final ImageView imgBack2;

  @NonNull
  public final ImageView imgBack20;

  @NonNull
  public final ImageView imgBack21;

  @NonNull
  public final ImageView imgBack22;

  @NonNull
  public final ImageView imgBack23;

  @NonNull
  public final ImageView imgBack24;

  @NonNull
  public final ImageView imgBack25;

  @NonNull
  public final ImageView imgBack26;

  @NonNull
  public final ImageView imgBack27;

  @NonNull
  public final ImageView imgBack28;

  @NonNull
  public final ImageView imgBack29;

  @NonNull
  public final ImageView imgBack3;

  @NonNull
  public final ImageView imgBack30;

  @NonNull
  public final ImageView imgBack31;

  @NonNull
  public final ImageView imgBack32;

  @NonNull
  public final ImageView imgBack4;

  @NonNull
  public final ImageView imgBack5;

  @NonNull
  public final ImageView imgBack6;

  @NonNull
  public final ImageView imgBack7;

  @NonNull
  public final ImageView imgBack8;

  @NonNull
  public final ImageView imgBack9;

  /**
   * Both labels are required, so bind throws if either ID is missing under the root.
   */
  @NonNull
  public final TextView lblCancel;

  @NonNull
  public final TextView lblEnglish;

  /**
   * These are required RelativeLayout fields, declared alphabetically by field name. They all
   * share one type, so a swapped argument in bind would still compile and store the wrong layout
   * in the field.
   */
  @NonNull
  public final RelativeLayout rlArabic;

  @NonNull
  public final RelativeLayout rlBahasa;

  @NonNull
  public final RelativeLayout rlBahasaIndonesia;

  @NonNull
  public final RelativeLayout rlBangla;

  @NonNull
  public final RelativeLayout rlChinese;

  @NonNull
  public final RelativeLayout rlCzech;

  @NonNull
  public final RelativeLayout rlDanish;

  @NonNull
  public final RelativeLayout rlDutch;

  @NonNull
  public final RelativeLayout rlEnglish;

  @NonNull
  public final RelativeLayout rlFinnish;

  @NonNull
  public final RelativeLayout rlFrench;

  @NonNull
  public final RelativeLayout rlGerman;

  @NonNull
  public final RelativeLayout rlGreek;

  @NonNull
  public final RelativeLayout rlHebrew;

  @NonNull
  public final RelativeLayout rlHindi;

  @NonNull
  public final RelativeLayout rlHungarian;

  @NonNull
  public final RelativeLayout rlItaliano;

  @NonNull
  public final RelativeLayout rlJapanese;

  @NonNull
  public final RelativeLayout rlKorean;

  @NonNull
  public final RelativeLayout rlNorwegian;

  @NonNull
  public final RelativeLayout rlPolish;

  @NonNull
  public final RelativeLayout rlPortuguese;

  @NonNull
  public final RelativeLayout rlRomanian;

  @NonNull
  public final RelativeLayout rlRussian;

  @NonNull
  public final RelativeLayout rlSpanish;

  @NonNull
  public final RelativeLayout rlSwahili;

  @NonNull
  public final RelativeLayout rlSwedish;

  @NonNull
  public final RelativeLayout rlThai;

  @NonNull
  public final RelativeLayout rlTurkish;

  @NonNull
  public final RelativeLayout rlUkrainian;

  @NonNull
  public final RelativeLayout rlUrdu;

  @NonNull
  public final RelativeLayout rlVietnamese;

  /**
   * scroll and shareLinearLayout are required just like the layouts above, and bind checks them
   * after all of those.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout shareLinearLayout;

  /**
   * This is the only nullable field. bind stores whatever its lookup returns, including null, so
   * any use needs a null check first.
   */
  @Nullable
  public final TextView textView2;

  /**
   * This constructor is private, so only bind calls it. It stores each argument in the field of
   * the same name with no checks; the NonNull marks are annotations only and do not reject null at
   * run time. Arguments are matched by position, and most share a type with their neighbours, so
   * the order here must match both the field list and the call in bind.
   */
  private DailogChangeLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack1,
      @NonNull ImageView imgBack10, @NonNull ImageView imgBack11, @NonNull ImageView imgBack12,
      @NonNull ImageView imgBack13, @NonNull ImageView imgBack14, @NonNull ImageView imgBack15,
      @NonNull ImageView imgBack16, @NonNull ImageView imgBack17, @NonNull ImageView imgBack18,
      @NonNull ImageView imgBack19, @NonNull ImageView imgBack2, @NonNull ImageView imgBack20,
      @NonNull ImageView imgBack21, @NonNull ImageView imgBack22, @NonNull ImageView imgBack23,
      @NonNull ImageView imgBack24, @NonNull ImageView imgBack25, @NonNull ImageView imgBack26,
      @NonNull ImageView imgBack27, @NonNull ImageView imgBack28, @NonNull ImageView imgBack29,
      @NonNull ImageView imgBack3, @NonNull ImageView imgBack30, @NonNull ImageView imgBack31,
      @NonNull ImageView imgBack32, @NonNull ImageView imgBack4, @NonNull ImageView imgBack5,
      @NonNull ImageView imgBack6, @NonNull ImageView imgBack7, @NonNull ImageView imgBack8,
      @NonNull ImageView imgBack9, @NonNull TextView lblCancel, @NonNull TextView lblEnglish,
      @NonNull RelativeLayout rlArabic, @NonNull RelativeLayout rlBahasa,
      @NonNull RelativeLayout rlBahasaIndonesia, @NonNull RelativeLayout rlBangla,
      @NonNull RelativeLayout rlChinese, @NonNull RelativeLayout rlCzech,
      @NonNull RelativeLayout rlDanish, @NonNull RelativeLayout rlDutch,
      @NonNull RelativeLayout rlEnglish, @NonNull RelativeLayout rlFinnish,
      @NonNull RelativeLayout rlFrench, @NonNull RelativeLayout rlGerman,
      @NonNull RelativeLayout rlGreek, @NonNull RelativeLayout rlHebrew,
      @NonNull RelativeLayout rlHindi, @NonNull RelativeLayout rlHungarian,
      @NonNull RelativeLayout rlItaliano, @NonNull RelativeLayout rlJapanese,
      @NonNull RelativeLayout rlKorean, @NonNull RelativeLayout rlNorwegian,
      @NonNull RelativeLayout rlPolish, @NonNull RelativeLayout rlPortuguese,
      @NonNull RelativeLayout rlRomanian, @NonNull RelativeLayout rlRussian,
      @NonNull RelativeLayout rlSpanish, @NonNull RelativeLayout rlSwahili,
      @NonNull RelativeLayout rlSwedish, @NonNull RelativeLayout rlThai,
      @NonNull RelativeLayout rlTurkish, @NonNull RelativeLayout rlUkrainian,
      @NonNull RelativeLayout rlUrdu, @NonNull RelativeLayout rlVietnamese,
      @NonNull ScrollView scroll, @NonNull LinearLayout shareLinearLayout,
      @Nullable TextView textView2) {
    // rootView is stored here but is read only through getRoot.
    this.rootView = rootView;
    this.imgBack1 = imgBack1;
    this.imgBack10 = imgBack10;
    this.imgBack11 = imgBack11;
    this.imgBack12 = imgBack12;
    this.imgBack13 = imgBack13;
    this.imgBack14 = imgBack14;
    this.imgBack15 = imgBack15;
    this.imgBack16 = imgBack16;
    this.imgBack17 = imgBack17;
    this.imgBack18 = imgBack18;
    this.imgBack19 = imgBack19;
    this.imgBack2 = imgBack2;
    this.imgBack20 = imgBack20;
    this.imgBack21 = imgBack21;
    this.imgBack22 = imgBack22;
    this.imgBack23 = imgBack23;
    this.imgBack24 = imgBack24;
    this.imgBack25 = imgBack25;
    this.imgBack26 = imgBack26;
    this.imgBack27 = imgBack27;
    this.imgBack28 = imgBack28;
    this.imgBack29 = imgBack29;
    this.imgBack3 = imgBack3;
    this.imgBack30 = imgBack30;
    this.imgBack31 = imgBack31;
    this.imgBack32 = imgBack32;
    this.imgBack4 = imgBack4;
    this.imgBack5 = imgBack5;
    this.imgBack6 = imgBack6;
    this.imgBack7 = imgBack7;
    this.imgBack8 = imgBack8;
    this.imgBack9 = imgBack9;
    this.lblCancel = lblCancel;
    this.lblEnglish = lblEnglish;
    this.rlArabic = rlArabic;
    this.rlBahasa = rlBahasa;
    this.rlBahasaIndonesia = rlBahasaIndonesia;
    this.rlBangla = rlBangla;
    this.rlChinese = rlChinese;
    this.rlCzech = rlCzech;
    this.rlDanish = rlDanish;
    this.rlDutch = rlDutch;
    this.rlEnglish = rlEnglish;
    this.rlFinnish = rlFinnish;
    this.rlFrench = rlFrench;
    this.rlGerman = rlGerman;
    this.rlGreek = rlGreek;
    this.rlHebrew = rlHebrew;
    this.rlHindi = rlHindi;
    this.rlHungarian = rlHungarian;
    this.rlItaliano = rlItaliano;
    this.rlJapanese = rlJapanese;
    this.rlKorean = rlKorean;
    this.rlNorwegian = rlNorwegian;
    this.rlPolish = rlPolish;
    this.rlPortuguese = rlPortuguese;
    this.rlRomanian = rlRomanian;
    this.rlRussian = rlRussian;
    this.rlSpanish = rlSpanish;
    this.rlSwahili = rlSwahili;
    this.rlSwedish = rlSwedish;
    this.rlThai = rlThai;
    this.rlTurkish = rlTurkish;
    this.rlUkrainian = rlUkrainian;
    this.rlUrdu = rlUrdu;
    this.rlVietnamese = rlVietnamese;
    this.scroll = scroll;
    this.shareLinearLayout = shareLinearLayout;
    // textView2 may be null, exactly as bind passed it.
    this.textView2 = textView2;
  }

  /**
   * Returns the same LinearLayout object that bind received, with its narrower type, so callers
   * can add it to a window or container directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent. With a null parent, LayoutInflater cannot build layout
   * params for the root, so layout attributes on the root element, such as its width and height,
   * have no effect until the caller adds the root to a container.
   */
  @NonNull
  public static DailogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false; if
   * attachToParent is true and parent is null, the addView call throws a NullPointerException
   * before bind runs.
   */
  @NonNull
  public static DailogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. With a non-null parent, the root still gets
    // layout params built from that parent, and the call returns the inflated root itself; passing
    // true would make the call return the parent instead, which is not the view bind expects.
    View root = inflater.inflate(R.layout.dailog_change_language, parent, false);
    if (attachToParent) {
      // addView uses the layout params the inflater built from parent, so attaching by hand here
      // matches attaching during inflation while keeping root as the value handed to bind.
      parent.addView(root);
    }
    // Binding happens after attachment, so when attachToParent is true and a required view is
    // missing, the exception is thrown after root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, not only on freshly inflated ones.
   * Each lookup searches the views below rootView. findChildViewById is generic, so a view found
   * under an ID but of another type fails at the assignment with a ClassCastException rather than
   * giving null. The cast of rootView to LinearLayout happens only after every lookup succeeds, so
   * a missing view is reported before a wrong root type.
   */
  @NonNull
  public static DailogChangeLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // id is set before each lookup and still holds the failed ID when the block is left. For
    // example, if imgBack1 is found but imgBack10 is not, id equals R.id.imgBack10 at the break,
    // and the message names imgBack10 even if views later in the list are also missing.
    missingId: {
      id = R.id.imgBack1;
      ImageView imgBack1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack1 == null) {
        break missingId;
      }

      id = R.id.imgBack10;
      ImageView imgBack10 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack10 == null) {
        break missingId;
      }

      id = R.id.imgBack11;
      ImageView imgBack11 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack11 == null) {
        break missingId;
      }

      id = R.id.imgBack12;
      ImageView imgBack12 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack12 == null) {
        break missingId;
      }

      id = R.id.imgBack13;
      ImageView imgBack13 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack13 == null) {
        break missingId;
      }

      id = R.id.imgBack14;
      ImageView imgBack14 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack14 == null) {
        break missingId;
      }

      id = R.id.imgBack15;
      ImageView imgBack15 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack15 == null) {
        break missingId;
      }

      id = R.id.imgBack16;
      ImageView imgBack16 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack16 == null) {
        break missingId;
      }

      id = R.id.imgBack17;
      ImageView imgBack17 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack17 == null) {
        break missingId;
      }

      id = R.id.imgBack18;
      ImageView imgBack18 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack18 == null) {
        break missingId;
      }

      id = R.id.imgBack19;
      ImageView imgBack19 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack19 == null) {
        break missingId;
      }

      // The checks follow the field order, so imgBack2 is looked up only after imgBack19 has been
      // found.
      id = R.id.imgBack2;
      ImageView imgBack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack2 == null) {
        break missingId;
      }

      id = R.id.imgBack20;
      ImageView imgBack20 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack20 == null) {
        break missingId;
      }

      id = R.id.imgBack21;
      ImageView imgBack21 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack21 == null) {
        break missingId;
      }

      id = R.id.imgBack22;
      ImageView imgBack22 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack22 == null) {
        break missingId;
      }

      id = R.id.imgBack23;
      ImageView imgBack23 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack23 == null) {
        break missingId;
      }

      id = R.id.imgBack24;
      ImageView imgBack24 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack24 == null) {
        break missingId;
      }

      id = R.id.imgBack25;
      ImageView imgBack25 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack25 == null) {
        break missingId;
      }

      id = R.id.imgBack26;
      ImageView imgBack26 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack26 == null) {
        break missingId;
      }

      id = R.id.imgBack27;
      ImageView imgBack27 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack27 == null) {
        break missingId;
      }

      id = R.id.imgBack28;
      ImageView imgBack28 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack28 == null) {
        break missingId;
      }

      id = R.id.imgBack29;
      ImageView imgBack29 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack29 == null) {
        break missingId;
      }

      id = R.id.imgBack3;
      ImageView imgBack3 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack3 == null) {
        break missingId;
      }

      id = R.id.imgBack30;
      ImageView imgBack30 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack30 == null) {
        break missingId;
      }

      id = R.id.imgBack31;
      ImageView imgBack31 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack31 == null) {
        break missingId;
      }

      id = R.id.imgBack32;
      ImageView imgBack32 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack32 == null) {
        break missingId;
      }

      id = R.id.imgBack4;
      ImageView imgBack4 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack4 == null) {
        break missingId;
      }

      id = R.id.imgBack5;
      ImageView imgBack5 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack5 == null) {
        break missingId;
      }

      id = R.id.imgBack6;
      ImageView imgBack6 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack6 == null) {
        break missingId;
      }

      id = R.id.imgBack7;
      ImageView imgBack7 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack7 == null) {
        break missingId;
      }

      id = R.id.imgBack8;
      ImageView imgBack8 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack8 == null) {
        break missingId;
      }

      // imgBack9 is the last image view in text order; once it is found, all the image views have
      // been found.
      id = R.id.imgBack9;
      ImageView imgBack9 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack9 == null) {
        break missingId;
      }

      // The text views use the same three steps. The declared type of the local variable is what
      // decides the cast applied to the generic result.
      id = R.id.lblCancel;
      TextView lblCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblCancel == null) {
        break missingId;
      }

      id = R.id.lblEnglish;
      TextView lblEnglish = ViewBindings.findChildViewById(rootView, id);
      if (lblEnglish == null) {
        break missingId;
      }

      // Each lookup sets id, searches, then tests for null and breaks. A new required view added
      // here needs all of these steps. If id were not set first, a miss would be reported under
      // the previous view's ID.
      id = R.id.rlArabic;
      RelativeLayout rlArabic = ViewBindings.findChildViewById(rootView, id);
      if (rlArabic == null) {
        break missingId;
      }

      id = R.id.rlBahasa;
      RelativeLayout rlBahasa = ViewBindings.findChildViewById(rootView, id);
      if (rlBahasa == null) {
        break missingId;
      }

      id = R.id.rlBahasaIndonesia;
      RelativeLayout rlBahasaIndonesia = ViewBindings.findChildViewById(rootView, id);
      if (rlBahasaIndonesia == null) {
        break missingId;
      }

      id = R.id.rlBangla;
      RelativeLayout rlBangla = ViewBindings.findChildViewById(rootView, id);
      if (rlBangla == null) {
        break missingId;
      }

      id = R.id.rlChinese;
      RelativeLayout rlChinese = ViewBindings.findChildViewById(rootView, id);
      if (rlChinese == null) {
        break missingId;
      }

      id = R.id.rlCzech;
      RelativeLayout rlCzech = ViewBindings.findChildViewById(rootView, id);
      if (rlCzech == null) {
        break missingId;
      }

      id = R.id.rlDanish;
      RelativeLayout rlDanish = ViewBindings.findChildViewById(rootView, id);
      if (rlDanish == null) {
        break missingId;
      }

      id = R.id.rlDutch;
      RelativeLayout rlDutch = ViewBindings.findChildViewById(rootView, id);
      if (rlDutch == null) {
        break missingId;
      }

      id = R.id.rlEnglish;
      RelativeLayout rlEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rlEnglish == null) {
        break missingId;
      }

      id = R.id.rlFinnish;
      RelativeLayout rlFinnish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinnish == null) {
        break missingId;
      }

      id = R.id.rlFrench;
      RelativeLayout rlFrench = ViewBindings.findChildViewById(rootView, id);
      if (rlFrench == null) {
        break missingId;
      }

      id = R.id.rlGerman;
      RelativeLayout rlGerman = ViewBindings.findChildViewById(rootView, id);
      if (rlGerman == null) {
        break missingId;
      }

      id = R.id.rlGreek;
      RelativeLayout rlGreek = ViewBindings.findChildViewById(rootView, id);
      if (rlGreek == null) {
        break missingId;
      }

      id = R.id.rlHebrew;
      RelativeLayout rlHebrew = ViewBindings.findChildViewById(rootView, id);
      if (rlHebrew == null) {
        break missingId;
      }

      id = R.id.rlHindi;
      RelativeLayout rlHindi = ViewBindings.findChildViewById(rootView, id);
      if (rlHindi == null) {
        break missingId;
      }

      id = R.id.rlHungarian;
      RelativeLayout rlHungarian = ViewBindings.findChildViewById(rootView, id);
      if (rlHungarian == null) {
        break missingId;
      }

      id = R.id.rlItaliano;
      RelativeLayout rlItaliano = ViewBindings.findChildViewById(rootView, id);
      if (rlItaliano == null) {
        break missingId;
      }

      id = R.id.rlJapanese;
      RelativeLayout rlJapanese = ViewBindings.findChildViewById(rootView, id);
      if (rlJapanese == null) {
        break missingId;
      }

      id = R.id.rlKorean;
      RelativeLayout rlKorean = ViewBindings.findChildViewById(rootView, id);
      if (rlKorean == null) {
        break missingId;
      }

      id = R.id.rlNorwegian;
      RelativeLayout rlNorwegian = ViewBindings.findChildViewById(rootView, id);
      if (rlNorwegian == null) {
        break missingId;
      }

      id = R.id.rlPolish;
      RelativeLayout rlPolish = ViewBindings.findChildViewById(rootView, id);
      if (rlPolish == null) {
        break missingId;
      }

      id = R.id.rlPortuguese;
      RelativeLayout rlPortuguese = ViewBindings.findChildViewById(rootView, id);
      if (rlPortuguese == null) {
        break missingId;
      }

      id = R.id.rlRomanian;
      RelativeLayout rlRomanian = ViewBindings.findChildViewById(rootView, id);
      if (rlRomanian == null) {
        break missingId;
      }

      id = R.id.rlRussian;
      RelativeLayout rlRussian = ViewBindings.findChildViewById(rootView, id);
      if (rlRussian == null) {
        break missingId;
      }

      id = R.id.rlSpanish;
      RelativeLayout rlSpanish = ViewBindings.findChildViewById(rootView, id);
      if (rlSpanish == null) {
        break missingId;
      }

      id = R.id.rlSwahili;
      RelativeLayout rlSwahili = ViewBindings.findChildViewById(rootView, id);
      if (rlSwahili == null) {
        break missingId;
      }

      id = R.id.rlSwedish;
      RelativeLayout rlSwedish = ViewBindings.findChildViewById(rootView, id);
      if (rlSwedish == null) {
        break missingId;
      }

      id = R.id.rlThai;
      RelativeLayout rlThai = ViewBindings.findChildViewById(rootView, id);
      if (rlThai == null) {
        break missingId;
      }

      id = R.id.rlTurkish;
      RelativeLayout rlTurkish = ViewBindings.findChildViewById(rootView, id);
      if (rlTurkish == null) {
        break missingId;
      }

      id = R.id.rlUkrainian;
      RelativeLayout rlUkrainian = ViewBindings.findChildViewById(rootView, id);
      if (rlUkrainian == null) {
        break missingId;
      }

      id = R.id.rlUrdu;
      RelativeLayout rlUrdu = ViewBindings.findChildViewById(rootView, id);
      if (rlUrdu == null) {
        break missingId;
      }

      id = R.id.rlVietnamese;
      RelativeLayout rlVietnamese = ViewBindings.findChildViewById(rootView, id);
      if (rlVietnamese == null) {
        break missingId;
      }

      // These two are the last required lookups; after them only the optional textView2 remains.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shareLinearLayout;
      LinearLayout shareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLinearLayout == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);

      // This line is reached only when every required lookup returned non-null. The return leaves
      // bind from inside the labelled block, so the code after the block runs only after a break.
      // The arguments must stay in the constructor's positional order.
      return new DailogChangeLanguageBinding((LinearLayout) rootView, imgBack1, imgBack10, imgBack11,
          imgBack12, imgBack13, imgBack14, imgBack15, imgBack16, imgBack17, imgBack18, imgBack19,
          imgBack2, imgBack20, imgBack21, imgBack22, imgBack23, imgBack24, imgBack25, imgBack26,
          imgBack27, imgBack28, imgBack29, imgBack3, imgBack30, imgBack31, imgBack32, imgBack4,
          imgBack5, imgBack6, imgBack7, imgBack8, imgBack9, lblCancel, lblEnglish, rlArabic,
          rlBahasa, rlBahasaIndonesia, rlBangla, rlChinese, rlCzech, rlDanish, rlDutch, rlEnglish,
          rlFinnish, rlFrench, rlGerman, rlGreek, rlHebrew, rlHindi, rlHungarian, rlItaliano,
          rlJapanese, rlKorean, rlNorwegian, rlPolish, rlPortuguese, rlRomanian, rlRussian,
          rlSpanish, rlSwahili, rlSwedish, rlThai, rlTurkish, rlUkrainian, rlUrdu, rlVietnamese,
          scroll, shareLinearLayout, textView2);
    }
    // getResourceName turns the integer ID into a readable name of the form package:type/entry,
    // for example "com.sydatro.agecaclulator:id/rlThai", so the message names the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get an instance with a required field set to null. With
    // the earlier example, the message reads "Missing required view with ID:
    // com.sydatro.agecaclulator:id/imgBack10".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
