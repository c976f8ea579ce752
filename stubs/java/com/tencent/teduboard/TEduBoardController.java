/*
 * Stand-in for the interactive whiteboard SDK (com.tencent.teduboard: a renderer and cloud service,
 * not rebuilt here). It keeps the board's pages and settings and reports them to its callbacks;
 * the render view is a plain white view.
 */
package com.tencent.teduboard;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TEduBoardController {

    public static class TEduBoardColor {
        public int red;
        public int green;
        public int blue;
        public int alpha;

        public TEduBoardColor(int red, int green, int blue, int alpha) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
        }

        public int toArgb() {
            return Color.argb(alpha, red, green, blue);
        }
    }

    public static class TEduBoardAuthParam {
        public int sdkAppId;
        public String userId;
        public String userSig;

        public TEduBoardAuthParam(int sdkAppId, String userId, String userSig) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
        }
    }

    public static class TEduBoardInitParam {
        public TEduBoardColor brushColor = new TEduBoardColor(255, 0, 0, 255);
        public float smoothLevel = 0.1f;
        public boolean drawEnable = true;
    }

    public static class TEduBoardTranscodeFileResult {
        public String fileId;
        public String resultUrl;
        public int pages;
    }

    public interface TEduBoardCallback {
        void onTEBError(int code, String msg);

        void onTEBWarning(int code, String msg);

        void onTEBInit();

        void onTEBHistroyDataSyncCompleted();

        void onTEBSyncData(String data);

        void onTEBAddBoard(List<String> boardList, String fileId);

        void onTEBDeleteBoard(List<String> boardList, String fileId);

        void onTEBGotoBoard(String boardId, String fileId);

        void onTEBGotoStep(int currentStep, int totalStep);

        void onTEBRectSelected();

        void onTEBDeleteFile(String fileId);

        void onTEBAddTranscodeFile(String fileId);

        void onTEBUndoStatusChanged(boolean canUndo);

        void onTEBRedoStatusChanged(boolean canRedo);

        void onTEBFileUploadProgress(String path, int currentBytes, int totalBytes, int uploadSpeed, float percent);

        void onTEBFileUploadStatus(String path, int status, int errorCode, String errorMsg);

        void onTEBAddImagesFile(String fileId);

        void onTEBVideoStatusChanged(String fileId, int status, float progress, float duration);

        void onTEBFileTranscodeProgress(String file, String errorCode, String errorMsg, TEduBoardTranscodeFileResult result);

        void onTEBImageStatusChanged(String boardId, String url, int status);

        void onTEBSetBackgroundImage(String url);

        void onTEBAddImageElement(String url);

        void onTEBBackgroundH5StatusChanged(String boardId, String url, int status);

        void onTEBH5FileStatusChanged(String fileId, int status);

        void onTEBH5PPTStatusChanged(int statusCode, String fid, String describeMsg);

        void onTEBSwitchFile(String fileId);

        void onTEBSnapshot(String path, int code, String msg);

        void onTEBRefresh();
    }

    private final Context context;
    private final List<TEduBoardCallback> callbacks = new CopyOnWriteArrayList<>();
    private final List<String> boards = new ArrayList<>();
    private View renderView;
    private TEduBoardInitParam initParam;
    private int roomId;
    private String currentBoard;
    private int nextBoard;

    public TEduBoardController(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addCallback(TEduBoardCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeCallback(TEduBoardCallback callback) {
        callbacks.remove(callback);
    }

    /** Opens the board of the room with its first page; the callbacks hear onTEBInit. */
    public void init(TEduBoardAuthParam authParam, int roomId, TEduBoardInitParam initParam) {
        this.roomId = roomId;
        this.initParam = initParam == null ? new TEduBoardInitParam() : initParam;
        boards.clear();
        currentBoard = newBoardId();
        boards.add(currentBoard);
        // Both callbacks run before init returns in this stub, while the whiteboard SDK fires
        // onTEBInit later, once its board has loaded.
        for (TEduBoardCallback callback : callbacks) callback.onTEBInit();
        for (TEduBoardCallback callback : callbacks) callback.onTEBHistroyDataSyncCompleted();
    }

    public View getBoardRenderView() {
        if (renderView == null) {
            renderView = new View(context);
            renderView.setBackgroundColor(Color.WHITE);
        }
        return renderView;
    }

    /**
     * The backgroundUrl is ignored in this stub, while the whiteboard SDK shows that image or page
     * as the new board's background.
     */
    public String addBoard(String backgroundUrl) {
        String boardId = newBoardId();
        boards.add(boardId);
        currentBoard = boardId;
        for (TEduBoardCallback callback : callbacks) callback.onTEBAddBoard(new ArrayList<>(boards), "#DEFAULT");
        for (TEduBoardCallback callback : callbacks) callback.onTEBGotoBoard(boardId, "#DEFAULT");
        return boardId;
    }

    public void gotoBoard(String boardId) {
        if (!boards.contains(boardId)) {
            for (TEduBoardCallback callback : callbacks) callback.onTEBWarning(1, "no board " + boardId);
            return;
        }
        currentBoard = boardId;
        for (TEduBoardCallback callback : callbacks) callback.onTEBGotoBoard(boardId, "#DEFAULT");
    }

    public List<String> getBoardList() {
        return new ArrayList<>(boards);
    }

    public String getCurrentBoard() {
        return currentBoard;
    }

    public void setDrawEnable(boolean enable) {
        if (initParam != null) initParam.drawEnable = enable;
    }

    public boolean isDrawEnable() {
        return initParam != null && initParam.drawEnable;
    }

    public void uninit() {
        boards.clear();
        currentBoard = null;
        callbacks.clear();
    }

    private String newBoardId() {
        return roomId + "#" + (++nextBoard);
    }
}
