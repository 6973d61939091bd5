/*
 * Lists attachments as rows showing the file name and its size, each with a remove icon. setData
 * replaces the list contents and redraws every row. Each row holder is filled with the attachment
 * at its position. Tapping a row's remove icon passes that row's adapter position to the callback,
 * which does any change to the list.
 */
package com.dalronix.piiics.help_activity.contact_us_activity;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalronix.piiics.R;
import com.dalronix.piiics.data.remote.freshdesk.data.Attachment;

import java.util.ArrayList;
import java.util.List;

public class AttachmentsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Created once and then only cleared and refilled, so setData copies the caller's items rather
	 * than keeping the caller's list.
	 */
	private List<Attachment> attachments = new ArrayList<>();

	private IOAttachmentsListAdapter mCallback;

	public AttachmentsListAdapter(IOAttachmentsListAdapter mCallback) {
		this.mCallback = mCallback;
	}

	public interface IOAttachmentsListAdapter {
		void deleteAttachment(int position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_for_contact_us_attachment, parent, false);
		return new AttachmentItem(view);
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
			final int position) {

		// The holder's current adapter position is used to index the list, not the position
		// argument.
		if (holder instanceof AttachmentItem)
			((AttachmentItem) holder).setData(attachments.get(holder.getAdapterPosition()));

	}

	@Override
	public int getItemCount() {
		if (attachments == null)
			return 0;

		if (attachments.size() == 0)
			return 0;

		return attachments.size();
	}

	public void setData(List<Attachment> attachmentsList) {
		this.attachments.clear();
		this.attachments.addAll(attachmentsList);
		notifyDataSetChanged();
	}

	public class AttachmentItem extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_file_name)
		TextView tvFileName;

		@BindView(R.id.iv_remove_attachment)
		ImageView ivRemoveAttachment;

		private Context context;

		public AttachmentItem(View itemView) {
			super(itemView);
			this.context = itemView.getContext();
			ButterKnife.bind(this, itemView);
		}

		@OnClick(R.id.iv_remove_attachment)
		public void onButtonDeleteClick() {
			// Without a callback, the tap is ignored.
			if (mCallback == null)
				return;

			// The position is read at click time, so it matches the row's current place in the
			// adapter.
			mCallback.deleteAttachment(getAdapterPosition());
		}

		public void setData(Attachment attachment) {

			if (attachment == null)
				return;

			String fullFilePath = attachment.getFilePath();
			// The text after the last slash is the file name, for example "dir/sub/photo.jpg"
			// gives "photo.jpg". A path with no slash is shown whole.
			String[] array = fullFilePath.split("/");
			String fileName = array[array.length - 1];

			// The byte count is shown as a short human-readable size in the context's locale.
			tvFileName.setText(String.format("%s (%s)",
					fileName, Formatter.formatShortFileSize(context, attachment.getFileSize().longValue())));
		}

	}

}
