/*
 * Keeps an in-memory registry of open room ids for each type string, so one id can be open under
 * several types but only once within a type. Both operations change the map under the instance
 * lock and report through the callback only after leaving it, so a callback that calls back into
 * the manager does not run inside the lock.
 */
package com.veldavio.qixing.teacher.module.live.manager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 直播间登记：按类型记录已开的房间号，同一房间不能重复开
 */
public class RoomManager {

    /** The room is already open. */
    public static final int ERROR_ROOM_EXISTS = -1301;
    public static final int ERROR_NO_ROOM = -1302;

    public interface ActionCallback {
        void onSuccess();

        void onFailed(int errorCode, String errorInfo);
    }

    private static RoomManager instance;
    private final Map<String, Set<Integer>> rooms = new HashMap<>();

    public static synchronized RoomManager getInstance() {
        if (instance == null) {
            instance = new RoomManager();
        }
        return instance;
    }

    public void createRoom(int roomId, String type, ActionCallback callback) {
        boolean added;
        synchronized (this) {
            Set<Integer> open = rooms.get(type);
            if (open == null) {
                open = new HashSet<>();
                rooms.put(type, open);
            }
            // Set.add returns false for an id already present, and that becomes ERROR_ROOM_EXISTS.
            added = open.add(roomId);
        }
        if (added) {
            callback.onSuccess();
        } else {
            callback.onFailed(ERROR_ROOM_EXISTS, "房间已存在");
        }
    }

    public void destroyRoom(int roomId, String type, ActionCallback callback) {
        boolean removed;
        synchronized (this) {
            Set<Integer> open = rooms.get(type);
            // An unknown type and an unknown id both yield ERROR_NO_ROOM; a type whose set becomes
            // empty stays in the map.
            removed = open != null && open.remove(roomId);
        }
        if (removed) {
            callback.onSuccess();
        } else {
            callback.onFailed(ERROR_NO_ROOM, "房间不存在");
        }
    }
}
