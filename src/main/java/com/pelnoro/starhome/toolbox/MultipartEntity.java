/*
 * Collects named text and file parts in insertion order and streams them as a multipart/form-data
 * body. Each part is written as a boundary line, its headers, a blank line, the content and a line
 * break, and a closing boundary ends the body. getContentType and writeTo use the same random
 * boundary, so they must be sent together.
 */
package com.pelnoro.starhome.toolbox;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A multipart/form-data body: text parts and file parts, written between boundaries.
 */
public class MultipartEntity {

	private static final String CRLF = "\r\n";
	/**
	 * A random UUID without dashes makes it unlikely that the boundary appears inside any part's
	 * bytes.
	 */
	private final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
	/**
	 * Each entry is {name, value}; a File value becomes a file part with its file name, and
	 * anything else becomes a UTF-8 text part.
	 */
	private final List<Object[]> parts = new ArrayList<Object[]>();

	public void addStringPart(String name, String value) {
		parts.add(new Object[]{name, value});
	}

	public void addFilePart(String name, File file) {
		parts.add(new Object[]{name, file});
	}

	public String getContentType() {
		return "multipart/form-data; boundary=" + boundary;
	}

	public void writeTo(OutputStream out) throws IOException {
		for (Object[] part : parts) {
			StringBuilder head = new StringBuilder("--").append(boundary).append(CRLF)
					.append("Content-Disposition: form-data; name=\"").append(part[0]).append('"');
			if (part[1] instanceof File) {
				head.append("; filename=\"").append(((File) part[1]).getName()).append('"').append(CRLF)
						.append("Content-Type: application/octet-stream");
			} else {
				head.append(CRLF).append("Content-Type: text/plain; charset=UTF-8");
			}
			head.append(CRLF).append(CRLF);
			out.write(head.toString().getBytes("UTF-8"));
			if (part[1] instanceof File) {
				// Files are copied in 8 KB chunks and closed in finally, even when a read or write
				// fails.
				InputStream in = new FileInputStream((File) part[1]);
				try {
					byte[] buf = new byte[8192];
					int n;
					while ((n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
					}
				} finally {
					in.close();
				}
			} else {
				// String.valueOf turns a null value into the text null.
				out.write(String.valueOf(part[1]).getBytes("UTF-8"));
			}
			out.write(CRLF.getBytes("UTF-8"));
		}
		// Two trailing dashes after the boundary mark the end of the parts.
		out.write(("--" + boundary + "--" + CRLF).getBytes("UTF-8"));
	}
}
