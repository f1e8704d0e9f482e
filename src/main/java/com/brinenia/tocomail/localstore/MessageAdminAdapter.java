/*
 * Turns a reactive stream of mail threads into a date-grouped list for a list view, with optional
 * highlighting of one selected message. The constructor subscribes to the Flowable on an IO
 * scheduler and passes each sorted emission, on the main thread, to takeData. takeData puts a date
 * header line before each run of messages that share a date string, then swaps in the new msgList.
 * getView sends header lines to the inherited category view and message lines to getMessageView,
 * which fills a cached ViewHolder and leaves sender, recipient and panel visibility to the static
 * setEmailInfoView. The selection is held as mLastClickedMsgId and survives reloads by moving to
 * the next message when the selected one is gone.
 */
package com.brinenia.tocomail.localstore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.MsgId;
import com.brinenia.core.android.data.fields.NamesLogins;
import com.brinenia.core.android.extensions.ViewsVisibler;
import com.brinenia.core.android.extensions.Visibler;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.collections.SafeList;
import com.brinenia.core.extensions.IterableExtensionsKt;
import com.brinenia.core.tools.StaticStringsKt;
import com.brinenia.data.model.IContact;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.data.repository.ChildsRepository;
import com.brinenia.tocoboxcommon.localstore.ContactStore;
import com.brinenia.tocoboxcommon.localstore.LocalStore;
import com.brinenia.tocoboxcommon.localstore.MessageListType;
import com.brinenia.tocoboxcommon.localstore.SeenStatus;
import com.brinenia.tocoboxcommon.ui.recycler.category.CategorizedItem;
import com.brinenia.tocoboxcommon.utils.DateUtils;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository;
import com.brinenia.tocomail.db.base.BaseMail;
import com.brinenia.tocomail.db.mail.MailThread;
import com.brinenia.tocomail.presentation.usermailbox.listview.MailboxDateUtils;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomailmain.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageAdminAdapter extends MyBrineniaCategorizedListAdapter {

	/**
	 * Mixes header lines (date set, msg null) and message lines (msg set); takeData replaces the
	 * whole list instead of changing it in place.
	 */
	private SafeList<MessageLine> msgList = new SafeList<>();
	private AdminContactsRepository contactsRepository;


	private final Login myUserLogin;

	private final MessageListType mMessageListType;

	/**
	 * Turns on the highlight and also decides whether setSelected keeps an id at all.
	 */
	private boolean mIsShowSelected = false;

	private BrineniaActivity context;

	/**
	 * Id of the highlighted message; null means no selection, and getSelectedIndex then treats
	 * index 0 as the selected one.
	 */
	private MsgId mLastClickedMsgId = null;
	/**
	 * Resolved display values returned by setEmailInfoView; the private constructor means only
	 * that method builds one.
	 */
	public static class Info {

		public final NamesLogins fromName;
		public final NamesLogins toName;

		public final Login fromEmail;
		public final NamesLogins toEmail;
		private Info(NamesLogins fromName, NamesLogins toName, Login fromEmail, NamesLogins toEmail) {
			this.fromName = fromName;
			this.toName = toName;
			this.fromEmail = fromEmail;
			this.toEmail = toEmail;
		}
	}
	/**
	 * Use it where you need to show information about messages in UI correctly
	 */
	public static Info setEmailInfoView (
			MessageListType msgListType
			, ChildsRepository contactsRepository
			, ContactStore contactStore
			, final Login myAdminLogin
			, final NamesLogins fromNamesLogins
			, final Login fromEmail
			, Visibler panelFrom
			, final List<NamesLogins> contactsTo
			, final List<Login> toEmails
			, Visibler panelTo
			, TextView txtFrom
			, TextView txtTo
			, View optionalToLayout
			, TextView txtDate
			, String date) {

		// Copied so that swapping in address-book names below does not change the caller's list.
		List<NamesLogins> tempContactsTo = null;
		if (contactsTo != null) {
			tempContactsTo = new ArrayList<>(contactsTo);
		}
		// With no children repository the list counts as single-user, and "from myself" just means
		// the sender equals myAdminLogin; with a repository, a sender that is any known child
		// counts as own.
		boolean isSingleUser = contactsRepository == null ? true : contactsRepository.getUserCount() == 1;
		boolean isFromMySelf = contactsRepository != null ? contactsRepository.findChildByLogin(fromEmail) != null : myAdminLogin.equals(fromEmail);
		boolean isFromSomeoneElse = isFromMySelf == false;

		// Read Contact Names from local store contact adress book
		NamesLogins contact_fromName;
		// A name from the address book wins over the name in the message header; a null store or
		// an unknown login falls back to the header name.
		if (contactStore != null) {
			IContact contact = contactStore.findContactByLogin(fromEmail);
			if (contact != null) { // if contact find then use contact name else use name from message
				contact_fromName = contact.getName().toNamesLogins();
			} else {
				contact_fromName = fromNamesLogins;
			}
		} else {
			contact_fromName = fromNamesLogins;
		}

		// The optional recipient layout is shown only for the user message list and hidden for all
		// other list types.
		if (msgListType.equals(MessageListType.UserMessageList)) {
			if (optionalToLayout != null) {
				optionalToLayout.setVisibility(View.VISIBLE);
			}
		} else {
			if (optionalToLayout != null) {
				optionalToLayout.setVisibility(View.GONE);
			}
		}

		NamesLogins contact_toName;
		// Reads toEmails by the same index it writes into tempContactsTo, so it assumes toEmails
		// is non-null and runs parallel to contactsTo, one entry per recipient.
		if (tempContactsTo != null) {
			for (int i = 0; i < toEmails.size(); i++) {
				Login tempToEmail = toEmails.get(i);
				if (contactStore != null) { // read contact adress book to detect correct contact name
					IContact contact = contactStore.findContactByLogin(tempToEmail);
					if (contact != null) { // if contact find then use contact name else use name from message
						tempContactsTo.set(i, contact.getName().toNamesLogins());
					}
				}
			}

		}

		contact_toName = NamesLogins.join(tempContactsTo);
		NamesLogins contact_toEmail = NamesLogins.join(toEmails);
		// Sender and recipient text is set only for the user message list; other list types leave
		// both text fields as they are here.
		if (msgListType.equals(MessageListType.UserMessageList)) {
			if (txtFrom != null && txtTo != null) {
				txtFrom.setText(contact_fromName);
				txtTo.setText(contact_toName);
			}
		}

		// don't show email addresses if we have only one user
		if (panelFrom != null) {
			// Example with one user: a message that user sent hides the From panel, and a message
			// from anyone else hides the To panel, because that side would only name the single
			// user.
			if (isSingleUser && isFromMySelf) {
				panelFrom.setVisibility(View.GONE);
			} else {
				panelFrom.setVisibility(contact_fromName != null ? View.VISIBLE : View.GONE);
			}
		}

		// don't show email addresses if we have only one user
		if (panelTo != null) {
			if (isSingleUser && isFromSomeoneElse) {
				panelTo.setVisibility(View.GONE);
			} else {
				panelTo.setVisibility(tempContactsTo != null ? View.VISIBLE : View.GONE);
			}
		}
		// txtDate must be non-null, unlike the other views, which are all null-checked.
		txtDate.setText(date);
		txtDate.setVisibility(View.VISIBLE);

		return new Info(contact_fromName, contact_toName, fromEmail, contact_toEmail);
	}
	
	/**
	 * Each constructor sets exactly one of msg and date; a non-null date marks the line as a date
	 * header.
	 */
	public static class MessageLine implements CategorizedItem {
		public BaseMail msg;
		public Date date;

		MessageLine(BaseMail msg) {
			this.msg = msg;
		}

		MessageLine(Date date) {
			this.date = date;
		}

		@Override
		public boolean isCategoryView() {
			return date != null;
		}

		@Override
		public String getCategoryName() {
			return DateUtils.DateToString(date);
		}
	}

	public static class ViewHolder {
		TextView txtFrom, txtTo;
		TextView txtDate;
		ImageView isAttachment;
		ImageView typeIcon;
		ImageView avatarLeft;
		ImageView avatarRight;
		TextView subjectView;
		Visibler panelFrom;
		Visibler panelTo;
		View layoutFrame;
		TextView labelFrom, labelTo;
		View isUnread;
	}
	

	/**
	 * Does nothing and reports success; data arrives through the Flowable passed to the
	 * constructor.
	 */
	@Override
	@Deprecated
	public boolean takeData(LocalStore store) {
		return true;
	}

	public MessageAdminAdapter(BrineniaActivity context,
							   AdminContactsRepository contactsRepository,
							   Flowable<List<MailThread>> mailThreadFlowable,
							   Login myUserLogin,
							   MessageListType msgListType,
							   Runnable action) {

		this.contactsRepository = contactsRepository;
		this.myUserLogin = myUserLogin;
		mMessageListType = msgListType;
		this.context = context;

		// The Disposable is handed to the activity's manage. Results are observed on the main
		// thread because takeData calls notifyDataSetChanged. The action runs after every
		// emission, not just the first.
		context.manage(mailThreadFlowable
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(mailThreadList -> {
				takeData(BaseMail.Companion.sort(mailThreadList));
				if (action != null) {
					action.run();
				}
			})
		);
	}

	public void setShowSelected(boolean showSelected) {
		mIsShowSelected = showSelected;
		// With no current selection, switching the mode selects the first message line, skipping
		// headers. setSelected clears the id again if the mode is off or the list is empty.
		if (mLastClickedMsgId == null) {
			setSelected(getSelectedItem(msgList, 0));
		}
	}

	private int getSelectedIndex(final SafeList<MessageLine> list) {
		// A null id gives index 0; otherwise it finds the first message line whose id matches.
		return mLastClickedMsgId == null ? 0 : IterableExtensionsKt.indexOfFirst(list, it -> it.msg != null && FieldKt.equals(it.msg.getMsgId(), mLastClickedMsgId));
	}

	public BaseMail getSelectedItem() {
		return getSelectedItem(msgList);
	}

	private BaseMail getSelectedItem(final SafeList<MessageLine> list) {
		return getSelectedItem(list, getSelectedIndex(list));
	}

	/**
	 * Walks forward from index past header lines. Example: with [header, msgA, msgB], index 0
	 * gives msgA; an index at or past the end gives null.
	 */
	private BaseMail getSelectedItem(final SafeList<MessageLine> list, int index) {
		if (index >= list.size()) {
			return null;
		}
		MessageLine messageLine = list.get(index);
		if (messageLine != null && messageLine.msg != null) {
			return messageLine.msg;
		}
		return getSelectedItem(list,index + 1);
	}

	public void setSelected(BaseMail item) {
		Logger.d("item: " + item);
		// An id is stored only while highlighting is on and the list has lines; otherwise it is
		// cleared. The list is always redrawn so the highlight follows.
		if (mIsShowSelected && !msgList.isEmpty()) {
			if (item != null) {
				mLastClickedMsgId = MsgId.createOrNull(item.getMsgId());
			} else {
				mLastClickedMsgId = null;
			}
		} else {
			mLastClickedMsgId = null;
		}
		notifyDataSetChanged();
	}

	/**
	 * Last selected item, aka detailed view
	 * @param msgId
	 * @return true if no item is selected or msgId differs from mLastClickedMsgId
	 */
	public boolean isNeedToReloadDetails(final CharSequence msgId) {
		// Compares the stored MsgId with a plain CharSequence through MsgId.equals.
		return mLastClickedMsgId == null || !mLastClickedMsgId.equals(msgId);
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// Header lines use the date layout and the header's date string, so getMessageView only
		// ever sees message lines.
		if (msgList.get(position).isCategoryView()) {
			return getCategoryView(context, position, convertView, parent,  R.layout.email_list_date_element, DateUtils.DateToString(msgList.get(position).date));
        }
        return getItemView(position, convertView, parent);
    }

	@Override
	public View getItemView(final int position, final View convertView, final ViewGroup parent) {
		return postProcessItemView(getMessageView(position, convertView, parent), position);
	}
	
	@Override
	public boolean isNextCategoryView(int position) {
		// The next line counts as a header when this is the last line or the following line has no
		// message.
		return position + 1 >= msgList.size() || msgList.get(position + 1).msg == null;
	}

	private View getMessageView(final int position, View convertView,
			final ViewGroup parent) {

		View view;

		ViewHolder holder;
		
		// A recycled view without a holder tag is inflated fresh instead of being cast to
		// ViewHolder.
		if (convertView == null || convertView.getTag() == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			view = inflater.inflate(R.layout.email_list_quarantine_element, parent, false);
			FontManager.fontToAllTextView(view);
			
			holder = new ViewHolder();
			view.setTag(holder);
			
			holder.avatarLeft = (ImageView) view.findViewById(R.id.img_left);
				if (getAvatarOnClickListener() != null) {
					holder.avatarLeft
						.setOnClickListener(getAvatarOnClickListener());
				};
			holder.avatarRight = (ImageView) view.findViewById(R.id.img_right);
				if (getAvatarOnClickListener() != null) {
					holder.avatarRight
						.setOnClickListener(getAvatarOnClickListener());
				};
			holder.txtDate = (TextView) view.findViewById(R.id.txtDate);
			
			holder.labelFrom = (TextView) view.findViewById(R.id.labelFrom);
			holder.txtFrom = (TextView) view.findViewById(R.id.txtFrom);
			holder.labelTo = (TextView) view.findViewById(R.id.labelTo);
			holder.txtTo = (TextView) view.findViewById(R.id.txtTo);
			
			holder.subjectView = (TextView) view.findViewById(R.id.txtSubject);
			
			holder.isAttachment = (ImageView) view
					.findViewById(R.id.isAttachment);
			holder.typeIcon = (ImageView) view
					.findViewById(R.id.message_type_icon);
			
			holder.isUnread = view.findViewById(R.id.isUnread);
			holder.layoutFrame = view.findViewById(R.id.layoutFrame);
			// Wraps each label and its text together so setEmailInfoView shows or hides them as a
			// pair.
			holder.panelFrom = new ViewsVisibler(holder.labelFrom, holder.txtFrom);
			holder.panelTo = new ViewsVisibler(holder.labelTo, holder.txtTo);
		} else {
			view = convertView;
			holder = (ViewHolder) convertView.getTag();
		}
		// Avatar listeners are attached only at inflation, so clickability is set again on every
		// bind.
		if (getAvatarOnClickListener() != null) {
			holder.avatarLeft.setClickable(true);
			holder.avatarRight.setClickable(true);
		}

		Logger.i("myUserLogin="+myUserLogin);

		// Never null here, because getView routes header lines elsewhere.
		BaseMail msg = msgList.get(position).msg;
		Login fromEmail = msg.getFromLogin();
		List<Login> toEmails = msg.getToLogins();
		NamesLogins fromNamesLogins = msg.getFromFull();
		List<NamesLogins> contactsTo = new ArrayList<>(msg.getToFull());

		String subject = msg.getPreviewTextOnly();
		boolean isProfanity = msg.getProfanity();
		
		
		// The selection highlight overrides unread styling. An unread, unselected message is bold
		// throughout, and in other cases only the From and To labels are bold.
		if (mIsShowSelected && FieldKt.equals(msg.getMsgId(), mLastClickedMsgId)) {
			view.setBackgroundResource(R.color.list_item_selected);
			FontManager.fontToAllTextView(view,FontManager.getFont());
			FontManager.fontToAllTextView(holder.labelFrom,FontManager.getFontBold());
			FontManager.fontToAllTextView(holder.labelTo,FontManager.getFontBold());
		} else {
			view.setBackgroundResource(android.R.color.transparent);
			if (msg.isUnreadByAdmin() == SeenStatus.UNREAD) {
				FontManager.fontToAllTextView(view,FontManager.getFontBold());
			} else {
				FontManager.fontToAllTextView(view,FontManager.getFont());
				FontManager.fontToAllTextView(holder.labelFrom,FontManager.getFontBold());
				FontManager.fontToAllTextView(holder.labelTo,FontManager.getFontBold());
			}
		}
		// The profanity marker is toggled only for the Quarantine and Rejected lists; other list
		// types leave its visibility as it is.
		if (mMessageListType.equals(MessageListType.Quarantine)
				|| mMessageListType.equals(MessageListType.Rejected)) {
			if (isProfanity) {
				view.findViewById(R.id.protinity).setVisibility(View.VISIBLE);
			} else {
				view.findViewById(R.id.protinity).setVisibility(View.GONE);
			}
		}

		if (msg.hasAttachment()) {
			holder.isAttachment.setVisibility(View.VISIBLE);
		} else {
			holder.isAttachment.setVisibility(View.GONE);
		}
		// UserStore stands in as the children repository only for lists other than the user
		// message list. null makes setEmailInfoView treat the list as single-user and compare the
		// sender with myUserLogin.
		UserStore mStore = mMessageListType.equals(MessageListType.UserMessageList) ? null : UserStore.getInstance();
		setEmailInfoView(mMessageListType, mStore, contactsRepository.asStore(), myUserLogin, fromNamesLogins, fromEmail, holder.panelFrom, contactsTo, toEmails, holder.panelTo, holder.txtFrom, holder.txtTo, null, holder.txtDate, MailboxDateUtils.parse(msg.getDate()));

		int msgTypeIconResID;
		// Messenger messages show a fixed subject in place of the preview text.
		if (msg.isMessenger()) {
			msgTypeIconResID = R.drawable.ic_messages;
			subject = StaticStringsKt.StaticStrings.getSubjectTocoMessage();
		} else {
			msgTypeIconResID = R.drawable.user_mailbox_icon;
		}
		holder.typeIcon.setImageResource(msgTypeIconResID);
		holder.subjectView.setText(subject);
		
		// Parent list types clear the unread indicator's background.
		if (mMessageListType.isParent()) {
			holder.isUnread.setBackgroundResource(0);
		}

			view.setTag(R.id.IS_SIDESWIPABLE, true);

		// Extra binding runs only when a UserStore was chosen above, that is, for lists other than
		// the user message list.
		if (mStore != null) {
			MessageAdminAdapterBinder.bind(
					holder
					, msg
					, mStore
					, contactsRepository.asStore()
					, mMessageListType
			);
		}

		return view;
	}

    @Override
	public int getCount() {
		return msgList.size();
	}

	/**
	 * Message adapter takes not ready data from data source
	 * it add to data source messages separator to show
	 * categorized messageList
	 * @param messages 
	 */
	private void takeData(List<BaseMail> messages) {
		Logger.d(messages.toString());
		// Builds a fresh list so msgList stays unchanged until the old-list selection lookup below
		// has run.
		SafeList<MessageLine> newMessageList = new SafeList<>();
		boolean selectedFound = false;
		String lastDateCategory = null;


		// Expects messages already sorted, so equal dates sit next to each other. Example: dates
		// d1, d1, d2 give [header d1, m1, m2, header d2, m3].
		for (int pos = 0; pos < messages.size(); pos++) {
			BaseMail item = messages.get(pos);
			if (!selectedFound) {
				selectedFound = FieldKt.equals(item.getMsgId(), mLastClickedMsgId);
			}
			Date date = item.getDate();
			String dateStr = DateUtils.DateToString(date);
			if (!dateStr.equals(lastDateCategory)) {
				newMessageList.add(new MessageLine(date));
				lastDateCategory = dateStr;
			}
			newMessageList.add(new MessageLine(item));
		}
		// If the selected message vanished, the selection moves to the message after it in the
		// previous list; if there is none, the selection is cleared.
		if (!selectedFound && mLastClickedMsgId != null) {
			int currentIndex = getSelectedIndex(msgList);
			BaseMail currentItem = getSelectedItem(msgList, currentIndex + 1);
			if (currentItem != null) {
				mLastClickedMsgId = MsgId.createOrNull(currentItem.getMsgId());
			} else { // if currentItem == null then no selection
				mLastClickedMsgId = null;
			}
		}
		msgList = newMessageList;
		notifyDataSetChanged();
	}

	@Override
	public BaseMail getItem(int position) {
		if (position >= getCount()) {
			return null;
		}
		return msgList.get(position).msg;
	}

	@Override
	public boolean isCategoryView(int position) {
		if (position >= msgList.size()) {
			return false;
		}
		// A failed read is logged and reported as a header line.
		try {
			return msgList.get(position).isCategoryView();
		} catch (IndexOutOfBoundsException e) {
			Logger.w(e);
		}
		return true;
	}

	@Override
	public String getCategoryForThis(int position) {
		return getCategoryForThis(msgList, position);
	}

	@Override
	public int getBgColorForThis(int position) {
		return TheApp.getResourceManager().getDefaultCategoryListItemBgColor();
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it does not stay stable across reloads.
		return position;
	}
}
