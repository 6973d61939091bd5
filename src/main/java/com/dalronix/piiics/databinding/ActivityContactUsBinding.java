/*
 * Collects the contact form's views into one object: a send button, four cards, email and message
 * inputs, two order icons, a progress container, a list, and a toolbar with its title. inflate
 * creates the layout and delegates to bind, which resolves each child by ID in a fixed order and
 * throws at the first absence. A returned instance therefore never has a null field. The toolbar
 * here is a plain Toolbar view found by ID, not a nested binding, and its title is a separate
 * TextView.
 */
package com.dalronix.piiics.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

@SuppressLint("NonConstantResourceId")
public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSend;

  /**
   * The same object as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvAddAttachmentFile;

  @NonNull
  public final CardView cvReferringOrder;

  @NonNull
  public final CardView cvSelectTopic;

  @NonNull
  public final CardView cvWhatQuestion;

  @NonNull
  public final EditText etUserEmail;

  @NonNull
  public final EditText etUserMessage;

  @NonNull
  public final ImageView ivRemoveOrder;

  @NonNull
  public final ImageView ivSelectOrder;

  /**
   * Typed as a FrameLayout, so callers get the container and not a ProgressBar widget.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A plain AppCompat Toolbar found directly by ID; no nested binding wraps it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvSelectOrder;

  @NonNull
  public final TextView tvSelectTopic;

  @NonNull
  public final TextView tvWhatQuestion;

  /**
   * Private; only bind calls it, after every looked-up argument has passed its null check, and it
   * passes the same object as rootView and container.
   */
  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSend, @NonNull ConstraintLayout container,
      @NonNull CardView cvAddAttachmentFile, @NonNull CardView cvReferringOrder,
      @NonNull CardView cvSelectTopic, @NonNull CardView cvWhatQuestion,
      @NonNull EditText etUserEmail, @NonNull EditText etUserMessage,
      @NonNull ImageView ivRemoveOrder, @NonNull ImageView ivSelectOrder,
      @NonNull FrameLayout progressBar, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvSelectOrder,
      @NonNull TextView tvSelectTopic, @NonNull TextView tvWhatQuestion) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.container = container;
    this.cvAddAttachmentFile = cvAddAttachmentFile;
    this.cvReferringOrder = cvReferringOrder;
    this.cvSelectTopic = cvSelectTopic;
    this.cvWhatQuestion = cvWhatQuestion;
    this.etUserEmail = etUserEmail;
    this.etUserMessage = etUserMessage;
    this.ivRemoveOrder = ivRemoveOrder;
    this.ivSelectOrder = ivSelectOrder;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvSelectOrder = tvSelectOrder;
    this.tvSelectTopic = tvSelectTopic;
    this.tvWhatQuestion = tvWhatQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The root is attached through addView only when attachToParent is true,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup and breaks out of this labelled block on null. The
    // code after the block therefore sees the ID that failed. Example: if every view up to
    // et_user_email is found but et_user_message is missing, the message names et_user_message.
    missingId: {
      id = R.id.button_send;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      // No lookup and no break for the root: findChildViewById searches only below rootView. The
      // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cv_add_attachment_file;
      CardView cvAddAttachmentFile = ViewBindings.findChildViewById(rootView, id);
      if (cvAddAttachmentFile == null) {
        break missingId;
      }

      id = R.id.cv_referring_order;
      CardView cvReferringOrder = ViewBindings.findChildViewById(rootView, id);
      if (cvReferringOrder == null) {
        break missingId;
      }

      id = R.id.cv_select_topic;
      CardView cvSelectTopic = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectTopic == null) {
        break missingId;
      }

      id = R.id.cv_what_question;
      CardView cvWhatQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cvWhatQuestion == null) {
        break missingId;
      }

      id = R.id.et_user_email;
      EditText etUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (etUserEmail == null) {
        break missingId;
      }

      id = R.id.et_user_message;
      EditText etUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (etUserMessage == null) {
        break missingId;
      }

      id = R.id.iv_remove_order;
      ImageView ivRemoveOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveOrder == null) {
        break missingId;
      }

      id = R.id.iv_select_order;
      ImageView ivSelectOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectOrder == null) {
        break missingId;
      }

      // Lookups run in this order, so if both progressBar and recycler_view were missing, only
      // progressBar would be reported.
      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Unlike the included toolbars in the other layouts, this one is used as the found view
      // itself, with no bind call.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_order;
      TextView tvSelectOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOrder == null) {
        break missingId;
      }

      id = R.id.tv_select_topic;
      TextView tvSelectTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTopic == null) {
        break missingId;
      }

      id = R.id.tv_what_question;
      TextView tvWhatQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatQuestion == null) {
        break missingId;
      }

      // Every argument is non-null here, since each lookup above leaves the block on null before
      // reaching the return.
      return new ActivityContactUsBinding((ConstraintLayout) rootView, buttonSend, container,
          cvAddAttachmentFile, cvReferringOrder, cvSelectTopic, cvWhatQuestion, etUserEmail,
          etUserMessage, ivRemoveOrder, ivSelectOrder, progressBar, recyclerView, toolbar,
          toolbarTitle, tvSelectOrder, tvSelectTopic, tvWhatQuestion);
    }
    // Reached only by a break; the numeric ID is turned into its resource name so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
