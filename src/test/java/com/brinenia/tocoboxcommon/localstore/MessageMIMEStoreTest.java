/*
 * Builds a multipart/mixed MessageMIME with a UTF-8 text part marked 8bit and a 300-byte binary
 * attachment, keeps only its MIME string under the key MIME of a JSONObject, reloads it with
 * loadFromJSONObject under the same MsgId and compares subject, part count, text, file name,
 * disposition and attachment bytes with what went in.
 */
package com.brinenia.tocoboxcommon.localstore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brinenia.core.android.data.fields.MsgId;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.activation.DataHandler;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.json.JSONObject;
import org.junit.Test;

/**
 * A message kept in the local store as its MIME text comes back as the same multipart message:
 * the 8-bit UTF-8 text part and the attachment's name and bytes are intact.
 */
public class MessageMIMEStoreTest {

    @Test
    public void multipartWithAttachmentSurvivesTheStoreText() throws Exception {
        byte[] attachment = new byte[300];
        for (int i = 0; i < attachment.length; i++) {
            // 7 shares no factor with 256, so i * 7 taken as a byte hits every value 0 to 255 for
            // i from 0 to 255, high bytes included.
            attachment[i] = (byte) (i * 7);
        }
        // Cyrillic, Latin with accents and CJK characters all need multi-byte UTF-8 sequences.
        String text = "Привет, bonjour, 你好";

        MessageMIME message = new MessageMIME(new MsgId("m1"));
        message.setFrom(new InternetAddress("kid@example.org"));
        message.setSubject("drawing", "UTF-8");
        MimeBodyPart textPart = new MimeBodyPart();
        textPart.setText(text, "UTF-8");
        // 8bit keeps the UTF-8 bytes raw instead of quoted-printable or base64, so the round trip
        // must carry non-ASCII bytes through the stored string unchanged.
        textPart.setHeader("Content-Transfer-Encoding", "8bit");
        MimeBodyPart filePart = new MimeBodyPart();
        filePart.setDataHandler(new DataHandler(new ByteArrayDataSource(attachment, "application/octet-stream")));
        filePart.setFileName("picture.bin");
        filePart.setDisposition(Part.ATTACHMENT);
        MimeMultipart multipart = new MimeMultipart("mixed");
        multipart.addBodyPart(textPart);
        multipart.addBodyPart(filePart);
        message.setContent(multipart);
        // saveChanges brings the headers in line with the content before the message is written
        // out.
        message.saveChanges();

        // Only the MIME text is kept, nothing else of the message object.
        JSONObject stored = new JSONObject().put("MIME", message.getMIMEString());
        MessageMIME back = MessageMIME.loadFromJSONObject(new MsgId("m1"), stored);

        assertEquals("drawing", back.getSubject());
        Multipart parts = (Multipart) back.getContent();
        assertEquals(2, parts.getCount());
        // The text part's content comes back as a String decoded with the charset of its
        // Content-Type.
        assertEquals(text, parts.getBodyPart(0).getContent());
        Part file = parts.getBodyPart(1);
        assertEquals("picture.bin", file.getFileName());
        // The disposition is compared ignoring case, since a parsed header may not keep the
        // constant's case.
        assertTrue(Part.ATTACHMENT.equalsIgnoreCase(file.getDisposition()));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // getInputStream gives the decoded bytes of the part, read here to the end in 256-byte
        // chunks.
        try (InputStream in = file.getInputStream()) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
        }
        assertArrayEquals(attachment, bytes.toByteArray());
    }
}
