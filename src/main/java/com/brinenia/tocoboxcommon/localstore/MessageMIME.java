/*
 * Wraps a raw MIME email as a cacheable message tied to a MsgId, and can rebuild it from or save
 * it to a JSON object holding the full MIME text under the "MIME" key. The public parsing call
 * walks the part tree once, filling the plain and HTML bodies and turning named or attachment
 * parts into Attachment objects that it also registers with an AttachmentsRepository. The
 * mIsParsed flag keeps later calls from parsing again, unless a debug switch is on or an
 * attachment's file has gone missing. The recipient and sender getters decode encoded header words
 * before building NamesLogins values.
 */
package com.brinenia.tocoboxcommon.localstore;

import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.LoginSet;
import com.brinenia.core.android.data.fields.MsgId;
import com.brinenia.core.android.data.fields.NamesLogins;
import com.brinenia.core.android.debugtools.DebugUtils;
import com.brinenia.core.android.extensions.JavaExtensionsKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.utils.EmailUtils;
import com.brinenia.core.extensions.IterableExtensionsKt;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.data.attachments.tools.Filename;
import com.brinenia.tocoboxcommon.data.attachments.tools.MimeType;
import com.brinenia.tocoboxcommon.data.cache.CacheKeyMsgId;
import com.brinenia.tocoboxcommon.data.cache.CachedItem;
import com.brinenia.tocoboxcommon.data.cache.Key;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment;
import com.brinenia.tocoboxcommon.localstore.attachments.AudioAttach;
import com.brinenia.tocoboxcommon.localstore.attachments.FreeAttach;
import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach;
import com.brinenia.tocoboxcommon.localstore.attachments.VideoAttach;
import com.brinenia.tocoboxcommon.utils.StringOutputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Address;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageMIME extends MimeMessage implements CachedItem {

	public static final String ZONE_SEPARATOR = "----";


	protected MsgId msgId;
	protected List<Attachment> mAttachments = new ArrayList<Attachment>();
	protected boolean hasAttachments = false;
	/**
	 * Set only by the public parsing call; while true, the body fields and attachment list are
	 * reused rather than built again.
	 */
	protected boolean mIsParsed = false;
	/**
	 * Both body fields start as null and become "" at the start of each parse, so the += appends
	 * in the part walk never start from null.
	 */
	protected String textHTML = null;
	protected String textPlain = null;


	public MessageMIME(MsgId msgId) {
		// Builds an empty message on a session with no properties; the content is set through the
		// setters or the inherited MimeMessage API.
		super(Session.getDefaultInstance(new Properties(), null));
		this.msgId = msgId;
	}

	private MessageMIME(MsgId msgId, InputStream in) throws MessagingException {
		// MimeMessage reads and parses the whole stream here, so a malformed message fails in the
		// constructor with MessagingException.
		super(Session.getDefaultInstance(new Properties(), null), in);
		this.msgId = msgId;

	}

	public static MessageMIME readFrom(MsgId msgId, InputStream in) throws MessagingException {
		return new MessageMIME(msgId, in);
	}

	/**
	 * Pairs with saveToJSONObject: the stored MIME string is turned back into UTF-8 bytes and
	 * parsed as a new message with the given id.
	 */
	protected static MessageMIME loadFromJSONObject(MsgId msgId, JSONObject jsonObj)
			throws UnsupportedEncodingException, MessagingException, JSONException {

		return MessageMIME.readFrom(
				msgId,
				new ByteArrayInputStream(
						jsonObj.getString("MIME").getBytes("UTF-8")
				)
		);
	}

	public MsgId getMsgId() {
		return msgId;
	}
	public void setMsgId(MsgId msgId) {
		this.msgId = msgId;
	}

	//alias for getMsgId().value()
	@Override public String getMessageID() {
		return FieldKt.value(getMsgId());
	}

	public String getTextPlain() {
		return textPlain;
	}

	public void setTextPlain(String textPlain) {
		this.textPlain = textPlain;
	}

	public String getBodyHtml() {
		// Falls back to the plain text when the HTML body is null or empty, so the result can be
		// plain text rather than markup.
		return JavaExtensionsKt.isNullOrEmpty(textHTML) ? textPlain : textHTML;
	}

	public void setTextHTML(String textHTML) {
		this.textHTML = textHTML;
	}


	public void setTo(NamesLogins mTo) throws MessagingException {
		// The whole NamesLogins value is split into a LoginSet; when that set holds at least one
		// login, the value is parsed as an address list, otherwise as a single InternetAddress.
		boolean isManyTo = (new LoginSet(mTo)).asList().size()>0;
		if (isManyTo) {
			setRecipients(RecipientType.TO, InternetAddress.parse(FieldKt.value(mTo)));
		} else {
			setRecipient(RecipientType.TO, new InternetAddress(FieldKt.value(mTo)));
		}
	}


	/**
	 *
	 @return Email's of To CC BCC********/

	public ArrayList<Login> getAllToEmail() {
		// Maps each decoded name-and-address entry from To, Cc and Bcc to its email; unlike
		// getAllToName, it returns an empty list rather than null when there are no recipients.
		ArrayList<Login> mTo = new ArrayList<Login>();

		ArrayList<NamesLogins> from = getAllToName();
		if (from != null) {
			for (int i = 0; i < from.size(); i++) {
				mTo.add(EmailUtils.parseEmail(from.get(i)));
			}
		}

		return mTo;
	}
	public ArrayList<Login> getToEmail() {
		ArrayList<Login> mTo = new ArrayList<Login>();

		ArrayList<NamesLogins> from = getToName();
		if (from != null) {
			for (int i = 0; i < from.size(); i++) {
				mTo.add(EmailUtils.parseEmail(from.get(i)));
			}
		}

		return mTo;
	}

	public ArrayList<Login> getCcEmail() {
		ArrayList<Login> mCc = new ArrayList<Login>();

		ArrayList<NamesLogins> mCcName = getCcName();
		if (mCcName != null) {
			for (int i = 0; i < mCcName.size(); i++) {
				mCc.add(EmailUtils.parseEmail(mCcName.get(i)));
			}
		}

		return mCc;
	}

	public ArrayList<Login> getBccEmail() {
		ArrayList<Login> mBcc = new ArrayList<Login>();

		ArrayList<NamesLogins> mBccName = getBccName();
		if (mBccName != null) {
			for (int i = 0; i < mBccName.size(); i++) {
				mBcc.add(EmailUtils.parseEmail(mBccName.get(i)));
			}
		}

		return mBcc;
	}


	/**
	 *
	 @return Name's and Email's of To CC BCC********/

	public ArrayList<NamesLogins> getAllToName() {
		// Returns null, not an empty list, when there are no recipients or reading them fails; the
		// failure is only logged.
		Address[] arrayTo = null;
		try {
			arrayTo = getAllRecipients();
		} catch (MessagingException e) {
			Logger.w(e);
		}
		ArrayList<NamesLogins> mTo = null;
		if (arrayTo != null && arrayTo.length > 0) {
			mTo = new ArrayList<NamesLogins>();
			for (Address s : arrayTo) {
				try {
					// If decoding the encoded words fails on an unknown charset, the raw address
					// text is used instead, so each address still yields one entry.
					mTo.add(NamesLogins.createOrNull(MimeUtility.decodeText(s.toString())));  //Must use for decode field
				} catch (UnsupportedEncodingException e) {
					Logger.w(e);
					mTo.add(NamesLogins.createOrNull( s.toString() )); //Must use for decode field
				}
			}
		}

		return mTo;
	}

	public ArrayList<NamesLogins> getToName() {
		Address[] arrayTo = null;
		try {
			arrayTo = getRecipients(RecipientType.TO);
		} catch (MessagingException e) {
			Logger.w(e);
		}
		ArrayList<NamesLogins> mTo = null;
		if (arrayTo != null && arrayTo.length > 0) {
			mTo = new ArrayList<NamesLogins>();
			for (Address s : arrayTo) {
				try {
					mTo.add(NamesLogins.createOrNull(MimeUtility.decodeText(s.toString())));  //Must use for decode field
				} catch (UnsupportedEncodingException e) {
					Logger.w(e);
					mTo.add(NamesLogins.createOrNull( s.toString() )); //Must use for decode field
				}
			}
		}

		return mTo;
	}

	public ArrayList<NamesLogins> getCcName() {
		Address[] arrayCc = null;
		try {
			arrayCc = getRecipients(RecipientType.CC);
		} catch (MessagingException e) {
			Logger.w(e);
		}
		ArrayList<NamesLogins> mCc = null;
		if (arrayCc != null && arrayCc.length > 0) {
			mCc = new ArrayList<NamesLogins>();
			for (Address s : arrayCc) {
				try {
					mCc.add(NamesLogins.createOrNull(MimeUtility.decodeText(s.toString()))); //Must use for decode field
				} catch (UnsupportedEncodingException e) {
					Logger.w(e);
					mCc.add(NamesLogins.createOrNull( s.toString() )); //Must use for decode field
				}
			}
		}

		return mCc;
	}

	public ArrayList<NamesLogins> getBccName() {
		Address[] arrayBcc = null;
		try {
			arrayBcc = getRecipients(RecipientType.BCC);
		} catch (MessagingException e) {
			Logger.w(e);
		}
		ArrayList<NamesLogins> mBcc = null;
		if (arrayBcc != null && arrayBcc.length > 0) {
			mBcc = new ArrayList<NamesLogins>();
			for (Address s : arrayBcc) {
				try {
					mBcc.add(NamesLogins.createOrNull(MimeUtility.decodeText(s.toString()))); //Must use for decode field
				} catch (UnsupportedEncodingException e) {
					Logger.w(e);
					mBcc.add(NamesLogins.createOrNull( s.toString() )); //Must use for decode field
				}
			}
		}

		return mBcc;
	}

	public Login getFromEmail() {
		NamesLogins named = getFromName();
		// Returns null when there is no From header or its decoded value is empty.
		return named != null && named.length() > 0 ? EmailUtils.parseEmail(named) : null;
	}

	public NamesLogins getFromName() {
		Address[] arrayFrom = null;
		try {
			arrayFrom = getFrom();
		} catch (MessagingException e) {
			Logger.w(e);
		}
		NamesLogins mFrom = null;
		// Only the first From address is used, even when the header lists several.
		if (arrayFrom != null && arrayFrom.length > 0) {
			try {
				mFrom = NamesLogins.createOrNull(MimeUtility.decodeText(arrayFrom[0].toString())); //Must use for decode field
			} catch (UnsupportedEncodingException e) {
				Logger.w(e);
				mFrom = NamesLogins.createOrNull(arrayFrom[0].toString()); //Must use for decode field
			}

		}
		return mFrom;
	}

	/**
	 * Decodes encoded words in the subject, returns "" when there is no Subject header, and on an
	 * unknown charset returns the raw header instead.
	 */
	@Override
	public String getSubject() throws MessagingException {
		try {
			String mRawSubject = super.getSubject();
			if (mRawSubject == null) { return ""; }

			return MimeUtility.decodeText(mRawSubject);  //Must use for decode field
		} catch (UnsupportedEncodingException e) {
			Logger.w(e);
			return super.getSubject();
		}
	}

	public void setHasAttachments(boolean hasAttachments) {
		this.hasAttachments = hasAttachments;
	}


	/**
	 * Recursive walk over the part tree: multiparts recurse into each child in order, so text from
	 * several parts is appended in document order.
	 */
	private void parsing(Part p, AttachmentsRepository attachmentsRepository, boolean writeToStores, MsgId messageId) {
		try {
			Object o = p.getContent();
			String mFileDisp = p.getDisposition();
			String mFileName = getFilename(p);

			// A string body counts as message text only when it has no file name and is not marked
			// as an attachment; an inline part with no name still lands here.
			if (
					o instanceof String
							&& !Part.ATTACHMENT.equals(mFileDisp)
							&& mFileName==null
			) {
				// Text parts of any other subtype are skipped without error.
				if (p.isMimeType("text/html")) {
					textHTML += (String) o;
				} else if (p.isMimeType("text/plain")) {
					textPlain += (String) o;
				}
			} else if (o instanceof Multipart) {
				Multipart mp = (Multipart) o;
				for (int i = 0;i < mp.getCount();i++) {
					Part bp = mp.getBodyPart(i);
					parsing(bp, attachmentsRepository, writeToStores, messageId);
				}
			} else if (mFileName != null || (mFileDisp != null && (mFileDisp.equals(Part.ATTACHMENT) || mFileDisp.equals(Part.INLINE)))) {
				hasAttachments = true;
				if (writeToStores) {
					createAttachment(attachmentsRepository, messageId, Filename.createOrNull(mFileName), p);
				}
			}
		} catch (IOException e) {
			Logger.w(e);
		} catch (MessagingException e) {
			Logger.w(e);
		}
	}

	/**
	 * Reads Content-ID, or X-Attachment-Id when Content-ID is missing, and uses only the first
	 * value; for example "<img1@x>" becomes "img1@x", and a value without both angle brackets is
	 * kept as it is.
	 */
	private String getCID(Part p) throws MessagingException {
		String cid = null;
		String[] contentIds = p.getHeader("Content-ID");
		if (contentIds == null || contentIds.length == 0) {
			contentIds = p.getHeader("X-Attachment-Id");
		}

		if (contentIds != null && contentIds.length > 0 && contentIds[0] != null && contentIds[0].length() > 0) {
			cid = contentIds[0];
			if (cid.charAt(0) == '<' && cid.charAt(cid.length() - 1) == '>') {
				cid = cid.substring(1, cid.length() - 1);
			}
		}
		return cid;

	}

	/**
	 * Builds one attachment and registers it both on this message and in the repository. A part
	 * with no file name or an empty one yields nothing, though the caller has already set
	 * hasAttachments.
	 */
	private void createAttachment(AttachmentsRepository attachmentsRepository, MsgId msgId, Filename mFileName, Part p)
			throws MessagingException {
		Attachment att = null;

		DataHandler dh = p.getDataHandler();
		String cidTmp = getCID(p);
		if (mFileName != null && mFileName.isNotEmpty()) {

			//get file by type

			if (PictureAttach.isMyContentType(p) || PictureAttach.isMyFileType(mFileName)) {
				att = PictureAttach.create(dh, mFileName, getSentDate(), cidTmp, msgId);
			} else if (AudioAttach.isMyContentType(p) || AudioAttach.isMyFileType(mFileName)) {
				att = AudioAttach.create(dh, mFileName, getSentDate(), cidTmp, msgId);
			} else if (VideoAttach.isMyContentType(p) || VideoAttach.isMyFileType(mFileName)) {
				att = VideoAttach.create(dh, mFileName, getSentDate(), cidTmp, msgId);
			} else {
				att = FreeAttach.create(dh, mFileName, getSentDate(), cidTmp, msgId);
			}
		}

		if (att != null) {

			MimeType mimeTypeItem = MimeType.create(TheApp.getStaticApplicationContext(), att.getFile());
			// When the MIME type found from att.getFile() does not fit the chosen kind, the
			// attachment is built again as video, audio, picture or free, in that order, always as
			// a different class from the current one.
			if (mimeTypeItem!=null && !att.isMyContentType(mimeTypeItem.getMime()) ) { // re-check by the stored file's MIME type

				if (!(att instanceof VideoAttach) && VideoAttach.Companion.isMyContentType(mimeTypeItem.getMime())) {
					att = VideoAttach.create(dh, mFileName, getSentDate(), cidTmp, msgId);
				}
				else if (!(att instanceof AudioAttach) && AudioAttach.Companion.isMyContentType(mimeTypeItem.getMime())) {
					att = AudioAttach.create(dh, mFileName, getSentDate(), cidTmp, msgId);
				}
				else if (!(att instanceof PictureAttach) && PictureAttach.Companion.isMyContentType(mimeTypeItem.getMime())) {
					att = PictureAttach.create(dh, mFileName, getSentDate(), cidTmp, msgId);
				}
				else {
					att = FreeAttach.create(dh, mFileName, getSentDate(), cidTmp, msgId);
				}
			}

			if (att != null) {
				addAttachment(att);
				attachmentsRepository.addAttachment(att);

				// Every picture attachment becomes the repository's last picture, so after a full
				// parse it holds the last picture found in part order.
				if (att instanceof PictureAttach) {
					attachmentsRepository.setLastPicture((PictureAttach)att);
				}
			}
		}
	}


	/**
	 * Skips any attachment equal to one already held, so parsing again does not duplicate entries.
	 */
	public void addAttachment(Attachment att) {
		for (Attachment mAttachment : mAttachments) {
			if (mAttachment.equals(att)) { return; } //do not add if already exists
		}

		mAttachments.add(att);
	}


	/**
	 * Returns this so calls can be chained. The msgId argument names the repository entries and
	 * attachment files; checkValid compares the field msgId with it through the first attachment.
	 */
	public MessageMIME parsing(AttachmentsRepository attachmentsRepository, MsgId msgId) {
		if (DebugUtils.isNeedToParseMailEverytime()) {
			mIsParsed = false;
		}




		// A cached parse is dropped when any attachment file is missing; this clears both the
		// in-memory list and the repository entries for msgId before everything is parsed again.
		if (mIsParsed) { // re-parse if any attachment file is missing
			for (Attachment attach: getAttachments()) {
				if (!attach.isFileExists()) {
					mIsParsed = false;
					mAttachments.clear();
					attachmentsRepository.deleteAttachments(msgId);
					break;
				}
			}
		}



		if (!mIsParsed) {
			Logger.d("----------- PARSING MIME msgId = " + msgId + " from = "+getFromEmail());

			textHTML = "";
			textPlain = "";

			// Always writes to the stores from here, so each attachment found is created and
			// registered.
			parsing(this, attachmentsRepository, true, msgId);

			mIsParsed = true;



		}
		return this;
	}




	/**
	 * Uses the part's own file name when it has one, otherwise it searches the first
	 * Content-Disposition value for "name = " and takes the rest of it. The result is decoded and
	 * lower-cased, so "Photo.JPG" becomes "photo.jpg".
	 */
	private String getFilename(Part p) throws MessagingException, UnsupportedEncodingException {
		String filename = p.getFileName();
		if (filename==null) {
			String[] contentDisp = p.getHeader("Content-Disposition");
			if (contentDisp != null && contentDisp.length > 0) {

				int iNamePos = contentDisp[0].indexOf("name = ");
				if (iNamePos >= 0)
					filename = contentDisp[0].substring(iNamePos + "name = ".length());
			}
		}

		if (filename == null) { return null; }

		return MimeUtility.decodeText(filename).toLowerCase();  //Must use for decode field
	}




	public boolean hasAttachments() {
		return hasAttachments;
	}

	public List<Attachment> getAttachments() {
		return mAttachments;
	}




	/**
	 * Serialises the whole message, headers and body, through writeTo into a string.
	 */
	public String getMIMEString() throws IOException, MessagingException {
		StringOutputStream mimeStringStream = new StringOutputStream();
		writeTo(mimeStringStream);
		return mimeStringStream.toString();
	}




	/**
	 * The only key written is "MIME", which loadFromJSONObject reads back.
	 */
	protected JSONObject saveToJSONObject() throws JSONException, IOException, MessagingException {
		JSONObject jsonObj = new JSONObject();

		jsonObj.put("MIME", getMIMEString());

		return jsonObj;
	}

	/**
	 * An empty attachment list always passes. Otherwise the message id must equal the first
	 * attachment's id; a mismatch is logged, or thrown as a RuntimeException when the debug crash
	 * switch is on.
	 */
	public boolean checkValid() {
		Attachment firstAtt = IterableExtensionsKt.firstOrNullJava(mAttachments);

		if (firstAtt == null) { return true; }

		boolean ret = msgId.equals(firstAtt.getMsgId());

		if (!ret) {
			final String s = "MessageMIME.msgId not equals to MessageMIME.attach.msgId: msgId=" + msgId + " firstAtt=" + firstAtt.toString();
			if (DebugUtils.isCrashByCatchedExceptions()) {
				Logger.e("================================================================ CrashByCatchedExceptions ========================================================");
				throw new RuntimeException(s);
			}
			Logger.e(s, new RuntimeException(s));
		}

		return ret;
	}




	//region Review if we need to use an accessor for CachedItem
	@Override
	public Key getKey() {
		// Builds a new key on each call, so keys are compared by value rather than by identity.
		return new CacheKey(msgId);
	}
	//endregion






	public static class CacheKey extends CacheKeyMsgId {
		public CacheKey(MsgId msgId) {
			super(msgId);
		}

		@Override
		public String getKey() {
			// Adds ".mime" to the key built from the message id, which keeps it apart from keys of
			// the same base type for that id.
			return super.getKey() + ".mime";
		}

		/**
		 * Wraps the id value the key was built from in a new MsgId.
		 */
		public MsgId getOrigValue() {
			return new MsgId(getOrig());
		}
	}

}
