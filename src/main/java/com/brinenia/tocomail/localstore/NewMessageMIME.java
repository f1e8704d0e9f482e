/*
 * Builds a sendable MIME message from a NewMessage in its constructor. It sets sender, subject,
 * recipients and sent date, then a multipart/mixed body whose first part is a
 * multipart/alternative of plain text and HTML, followed by one part for each attachment that has
 * a file path. parsing returns this object unchanged because it is already built. writeTo streams
 * a debug file instead of the built message when one is configured. updateMessageID keeps a
 * Message-ID header that is already present.
 */
package com.brinenia.tocomail.localstore;

import com.brinenia.core.android.data.fields.Field;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.MsgId;
import com.brinenia.core.android.debugtools.DebugUtils;
import com.brinenia.core.android.extensions.JavaExtensionsKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.localstore.MessageMIME;
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment;
import com.brinenia.tocoboxcommon.utils.FileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.UUID;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;

public class NewMessageMIME extends MessageMIME {
    NewMessageMIME(NewMessage newMessage) throws JSONException, MessagingException {
        super(newMessage.getMsgId());
        try {
            Login from = newMessage.getFromEmail();
            if (Field.isNotNullOrEmpty(from)) {
                // Sender and From are set only when a parsed from-address exists; getFromEmail is
                // parsed again for the From list.
                setSender(new InternetAddress(FieldKt.value(from)));
                addFrom(new Address[]{new InternetAddress(FieldKt.value(newMessage.getFromEmail()))});
            }

            // Set subject
            String subject = newMessage.getSubject();
            // A null subject, as left by createNewMessage without a subject, becomes an empty
            // string.
            setSubject(subject == null ? "" : subject);

            // Set recipients
            if (newMessage.toSrvIds != null) {
                // Without recipients the error is only logged and no To header is set.
                setTo(newMessage.toSrvIds);
                Logger.i("send recipients to=" + newMessage.toSrvIds);
            } else {
                Logger.e("send recipients is null");
            }

            // Set sent date
            setSentDate(newMessage.getDate());

            // Outer part (multipart/mixed) holds text and attachments.
            MimeBodyPart mbpContent = new MimeBodyPart();
            //multipart/alternative (inner)
            MimeMultipart mpContent = new MimeMultipart("alternative");

            // Set text
            MimeBodyPart mbpAltText = new MimeBodyPart();
            //1 - text/plain (plain text, original)
            MimeBodyPart mbpText = new MimeBodyPart();
            //2 - text/html (html mark-up)
            mbpAltText.setHeader("Content-Transfer-Encoding", "quoted-printable");
            mbpAltText.setHeader("Content-Disposition", "inline");

            // Plain text goes first and HTML last, since in multipart/alternative the last part is
            // the preferred one.
            mpContent.addBodyPart(mbpText);
            mpContent.addBodyPart(mbpAltText);
            mbpContent.setContent(mpContent);

            MimeMultipart mpAwhole = new MimeMultipart("mixed");
            // The mixed multipart is attached before its parts are added; parts added later still
            // belong to the same object.
            setContent(mpAwhole);
            mpAwhole.addBodyPart(mbpContent);

            // Shares the NewMessage's own attachment list rather than copying it.
            mAttachments = newMessage.getAttachments();
            hasAttachments = mAttachments.size() > 0;
            // Set attachments...
            for (Attachment attach : mAttachments)
                attach.setDate(new Date());

            // The loop above stamps each attachment with the current time, which also changes the
            // objects held by the NewMessage.
            for (Attachment attachment : mAttachments) {
                // Attachments without an absolute path get no MIME part and are skipped without a
                // log.
                JavaExtensionsKt.ifNotNull(6, attachment.getAbsolutePath(), path -> {
                    try {
                        String contentId = UUID.randomUUID().toString();
                        MimeBodyPart mbpAttach = new MimeBodyPart();
                        DataSource source = new FileDataSource(path);
                        mbpAttach.setDataHandler(new DataHandler(source));
                        // Each part gets a new random UUID as its Content-ID, and its file name
                        // comes from the file's name.
                        mbpAttach.setHeader("Content-ID", "<" + contentId + ">");
                        mbpAttach.setFileName(source.getName());
                        mbpAttach.setHeader("Content-Type", attachment.getContentType());
                        mpAwhole.addBodyPart(mbpAttach);
                    } catch (MessagingException e) {
                        // A MessagingException here leaves that attachment out, because the part
                        // is added to the message only as the last step.
                        e.printStackTrace();
                    }
                });
            }

            // A null body yields empty plain and HTML text rather than null content.
            JavaExtensionsKt.ifNotNullElse(6, newMessage.getBodyText(), (richText) -> {
                textHTML = richText.getHtmlValue();
                textPlain = richText.getPlain();
            }, () -> {
                textHTML = "";
                textPlain = "";
            });
            mbpText.setText(textPlain, "UTF-8");
            mbpText.setHeader("Content-Transfer-Encoding", "quoted-printable");
            mbpAltText.setContent(textHTML, "text/html; charset=UTF-8");
        } catch (AddressException e) {
            Logger.w(e);
            throw e;
        } catch (MessagingException e) {
            Logger.w(e);
            throw e;
        }
    }

    @Override
    protected void updateMessageID() throws MessagingException {
        // keep a Message-ID header that is already set
        if (getHeader("Message-ID") == null) {
            // MimeMessage calls this while saving changes; the default is used only when no
            // Message-ID header is set.
            super.updateMessageID();
        }
    }

    @Override
    public MessageMIME parsing(AttachmentsRepository attachmentsRepository, MsgId msgId) {
        // The message is already built, so the repository and id arguments are not used.
        return this;
    }

    @Override
    public void writeTo(OutputStream os) throws IOException, MessagingException {
        // FAKE MIME MSG FILE - for debug purposes only

        if (DebugUtils.debugSendFakeMIMEFile() != null) {
            // When a debug file is configured, its bytes are copied to os in place of the built
            // message, the input is closed in finally, and os is closed here as well.
            InputStream in = FileUtils.fileToInputStream(DebugUtils.debugSendFakeMIMEFile());
            try {
                IOUtils.copy(in, os);
            } finally {
                in.close();
            }
            os.close();
            return;
        }
        //.. real send case
        super.writeTo(os);
    }
}
