/*
 * Runs one upload end to end against the local test server. A temp file with known text goes to
 * FileUploader with a key, URL and MIME type, and the callback captures the attachment. The test
 * then checks the URL it reports and the content the server stored under that key.
 */
package app.shared;

import static org.junit.Assert.assertEquals;

import app.common.utils.FileUploader;
import app.testing.TestServer;
import callbacks.UploadCallback;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.notices.history.Attachment;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Server;

/** A file upload goes to the server's storage and answers the uploaded attachment. */
@RunWith(RobolectricTestRunner.class)
public class FileUploaderTest {
    @Test
    public void uploadsTheFileUnderItsKey() throws Exception {
        Server server = TestServer.startAndPointApp();
        File file = File.createTempFile("notes", ".txt");
        Files.writeString(file.toPath(), "chapter 1");
        // A one-slot array lets the anonymous callback hand back its result; the assertions after
        // execute() read it, so they need the callback to have run by the time execute() returns.
        Attachment[] uploaded = new Attachment[1];
        FileUploader uploader = new FileUploader(file, "notes-1", "https://files.example/notes-1", "text/plain",
                ClassplusApplication.getInstance().getDataManager());
        uploader.setCallback(new UploadCallback() {
            @Override public void onSuccess(Attachment attachment) { uploaded[0] = attachment; }
            // An error fails the test inside the callback instead of leaving uploaded[0] null for
            // the later assertion.
            @Override public void onError(Exception e) { throw new AssertionError(e); }
        });
        uploader.execute();
        assertEquals("https://files.example/notes-1", uploaded[0].getUrl());
        // The server keeps an upload's content Base64-encoded under its key, so decoding it must
        // give back exactly the text written to the file.
        assertEquals("chapter 1", new String(java.util.Base64.getDecoder().decode(server.store.first("uploads", u -> "notes-1".equals(u.get("key").getAsString())).get("content").getAsString())));
        server.stop();
    }
}
