/*
 * Part of the backend stand-in (see BackendStub): the doctor's profile, feedback and settings.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stub.server.BackendStub.Failure;

final class MineRoutes {

    static final String FEEDBACK = "/app-api/app/doctor/feedback";
    static final String FEEDBACK_TYPES = "/app-api/app/doctor/listFeedbackType";

    private MineRoutes() {
    }

    static void register(BackendStub b) {
        // The address of an image of the doctor's share code: a QR code of the doctor's share link.
        b.route("/app-api/app/doctor/shareCodeUrl", r -> shareCode(BackendStub.str(r.user, "id")));
        // Keeps the feedback (type, content, image paths) with the doctor who sent it.
        b.route(FEEDBACK, r -> {
            String type = r.get("feedbackType");
            boolean known = false;
            for (JsonElement e : b.list(FEEDBACK_TYPES)) known |= String.valueOf(type).equals(BackendStub.str(e.getAsJsonObject(), "value"));
            if (!known) throw new Failure(1, "反馈类型不存在");
            if (r.get("content") == null || r.get("content").isEmpty()) throw new Failure(1, "反馈内容不能为空");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", b.newId());
            feedback.addProperty("doctorId", BackendStub.str(r.user, "id"));
            feedback.addProperty("feedbackType", type);
            feedback.addProperty("content", r.get("content"));
            feedback.add("images", r.params.get("images"));
            b.list(FEEDBACK).add(feedback);
            return true;
        });
    }

    private static String shareCode(String doctorId) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode("https://app.example/share?doctorId=" + doctorId, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
            File file = File.createTempFile("share-code-", ".png");
            file.deleteOnExit();
            ImageIO.write(image, "png", file);
            return file.toURI().toString();
        } catch (Exception e) {
            throw new Failure(500, e.getMessage());
        }
    }
}
