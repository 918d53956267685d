package com.peldavik.chat.app.infrastructures.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.peldavik.chat.app.infrastructures.db.dao.ChannelDao;
import com.peldavik.chat.app.infrastructures.db.dao.ChannelParticipantDao;
import com.peldavik.chat.app.infrastructures.db.dao.ChatRoomDao;
import com.peldavik.chat.app.infrastructures.db.dao.ProfileDao;
import com.peldavik.chat.app.infrastructures.db.dao.RoomParticipantDao;
import com.peldavik.chat.app.infrastructures.db.dao.ChannelDao_Impl;
import com.peldavik.chat.app.infrastructures.db.dao.ChannelParticipantDao_Impl;
import com.peldavik.chat.app.infrastructures.db.dao.ChatRoomDao_Impl;
import com.peldavik.chat.app.infrastructures.db.dao.ProfileDao_Impl;
import com.peldavik.chat.app.infrastructures.db.dao.RoomParticipantDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile ChatRoomDao _chatRoomDao;

  private volatile ChannelDao _channelDao;

  private volatile RoomParticipantDao _roomParticipantDao;

  private volatile ChannelParticipantDao _channelParticipantDao;

  private volatile ProfileDao _profileDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_rooms` (`chat_room_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `creator_id` INTEGER NOT NULL, `creator` TEXT NOT NULL, `region` TEXT NOT NULL, `avatar` TEXT NOT NULL, `game` TEXT, `platform` TEXT, `is_joined` INTEGER, `is_public` INTEGER, `invitation_url` TEXT, `member_limit` INTEGER, `total_members` INTEGER, `total_available_members` INTEGER, `unread_counts` INTEGER, `is_muted` INTEGER, `is_suspended` INTEGER, `is_banned` INTEGER, `current_channel` INTEGER, `unique_id` TEXT, `last_channel_name` TEXT, `message` TEXT, `type` TEXT, `time` INTEGER, `is_official` INTEGER, `room_caption` TEXT, `total_active_participant` INTEGER, `total_banned_participant` INTEGER, `total_suspended_participant` INTEGER, `total_request_join` INTEGER, `notification_status` TEXT, `peldavik_comments_id` INTEGER, `pinned_at` INTEGER, PRIMARY KEY(`chat_room_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `channel_room_id` INTEGER NOT NULL, `dg_room_id` INTEGER NOT NULL, `unique_id` TEXT NOT NULL, `unread_counts` INTEGER, `is_public` INTEGER, `is_chatable` INTEGER, `is_participant` INTEGER, `can_chat` INTEGER, `type` TEXT, `is_general` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_participants` (`user_id` INTEGER NOT NULL, `room_id` INTEGER NOT NULL, `full_name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `dg_user_id` TEXT NOT NULL, `peldavik_user_id` TEXT NOT NULL, `role` TEXT NOT NULL, `banned_at` TEXT, `suspended_at` TEXT, PRIMARY KEY(`user_id`, `room_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel_participants` (`id` INTEGER NOT NULL, `room_id` INTEGER NOT NULL, `channel_id` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `full_name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `dg_user_id` TEXT NOT NULL, `peldavik_user_id` TEXT NOT NULL, `role` TEXT NOT NULL, `banned_at` TEXT, `suspended_at` TEXT, `can_chat` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`peldavik_user_id` TEXT NOT NULL, `is_muted` INTEGER, `badge` TEXT, `badge_icon` TEXT, `badge_description` TEXT, `minimum_badge_point` INTEGER, `point` TEXT, PRIMARY KEY(`peldavik_user_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5af75099aee9730a1a4729c5a0d2ab61')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `chat_rooms`");
        _db.execSQL("DROP TABLE IF EXISTS `channels`");
        _db.execSQL("DROP TABLE IF EXISTS `room_participants`");
        _db.execSQL("DROP TABLE IF EXISTS `channel_participants`");
        _db.execSQL("DROP TABLE IF EXISTS `profiles`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsChatRooms = new HashMap<String, TableInfo.Column>(33);
        _columnsChatRooms.put("chat_room_id", new TableInfo.Column("chat_room_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("creator_id", new TableInfo.Column("creator_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("creator", new TableInfo.Column("creator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("game", new TableInfo.Column("game", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("is_joined", new TableInfo.Column("is_joined", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("is_public", new TableInfo.Column("is_public", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("invitation_url", new TableInfo.Column("invitation_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("member_limit", new TableInfo.Column("member_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("total_members", new TableInfo.Column("total_members", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("total_available_members", new TableInfo.Column("total_available_members", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("unread_counts", new TableInfo.Column("unread_counts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("is_muted", new TableInfo.Column("is_muted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("is_suspended", new TableInfo.Column("is_suspended", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("is_banned", new TableInfo.Column("is_banned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("current_channel", new TableInfo.Column("current_channel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("unique_id", new TableInfo.Column("unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("last_channel_name", new TableInfo.Column("last_channel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("is_official", new TableInfo.Column("is_official", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("room_caption", new TableInfo.Column("room_caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("total_active_participant", new TableInfo.Column("total_active_participant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("total_banned_participant", new TableInfo.Column("total_banned_participant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("total_suspended_participant", new TableInfo.Column("total_suspended_participant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("total_request_join", new TableInfo.Column("total_request_join", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("notification_status", new TableInfo.Column("notification_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("peldavik_comments_id", new TableInfo.Column("peldavik_comments_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRooms.put("pinned_at", new TableInfo.Column("pinned_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRooms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatRooms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRooms = new TableInfo("chat_rooms", _columnsChatRooms, _foreignKeysChatRooms, _indicesChatRooms);
        final TableInfo _existingChatRooms = TableInfo.read(_db, "chat_rooms");
        if (! _infoChatRooms.equals(_existingChatRooms)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_rooms(com.peldavik.chat.data.payload.db.entities.ChatRoom).\n"
                  + " Expected:\n" + _infoChatRooms + "\n"
                  + " Found:\n" + _existingChatRooms);
        }
        final HashMap<String, TableInfo.Column> _columnsChannels = new HashMap<String, TableInfo.Column>(12);
        _columnsChannels.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("channel_room_id", new TableInfo.Column("channel_room_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("dg_room_id", new TableInfo.Column("dg_room_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("unique_id", new TableInfo.Column("unique_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("unread_counts", new TableInfo.Column("unread_counts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("is_public", new TableInfo.Column("is_public", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("is_chatable", new TableInfo.Column("is_chatable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("is_participant", new TableInfo.Column("is_participant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("can_chat", new TableInfo.Column("can_chat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannels.put("is_general", new TableInfo.Column("is_general", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannels = new TableInfo("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
        final TableInfo _existingChannels = TableInfo.read(_db, "channels");
        if (! _infoChannels.equals(_existingChannels)) {
          return new RoomOpenHelper.ValidationResult(false, "channels(com.peldavik.chat.data.payload.db.entities.Channel).\n"
                  + " Expected:\n" + _infoChannels + "\n"
                  + " Found:\n" + _existingChannels);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomParticipants = new HashMap<String, TableInfo.Column>(9);
        _columnsRoomParticipants.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomParticipants.put("room_id", new TableInfo.Column("room_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomParticipants.put("full_name", new TableInfo.Column("full_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomParticipants.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomParticipants.put("dg_user_id", new TableInfo.Column("dg_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomParticipants.put("peldavik_user_id", new TableInfo.Column("peldavik_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomParticipants.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomParticipants.put("banned_at", new TableInfo.Column("banned_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomParticipants.put("suspended_at", new TableInfo.Column("suspended_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomParticipants = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomParticipants = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomParticipants = new TableInfo("room_participants", _columnsRoomParticipants, _foreignKeysRoomParticipants, _indicesRoomParticipants);
        final TableInfo _existingRoomParticipants = TableInfo.read(_db, "room_participants");
        if (! _infoRoomParticipants.equals(_existingRoomParticipants)) {
          return new RoomOpenHelper.ValidationResult(false, "room_participants(com.peldavik.chat.data.payload.db.entities.RoomParticipant).\n"
                  + " Expected:\n" + _infoRoomParticipants + "\n"
                  + " Found:\n" + _existingRoomParticipants);
        }
        final HashMap<String, TableInfo.Column> _columnsChannelParticipants = new HashMap<String, TableInfo.Column>(12);
        _columnsChannelParticipants.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelParticipants.put("room_id", new TableInfo.Column("room_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelParticipants.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelParticipants.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelParticipants.put("full_name", new TableInfo.Column("full_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelParticipants.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelParticipants.put("dg_user_id", new TableInfo.Column("dg_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelParticipants.put("peldavik_user_id", new TableInfo.Column("peldavik_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelParticipants.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelParticipants.put("banned_at", new TableInfo.Column("banned_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelParticipants.put("suspended_at", new TableInfo.Column("suspended_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelParticipants.put("can_chat", new TableInfo.Column("can_chat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelParticipants = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelParticipants = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelParticipants = new TableInfo("channel_participants", _columnsChannelParticipants, _foreignKeysChannelParticipants, _indicesChannelParticipants);
        final TableInfo _existingChannelParticipants = TableInfo.read(_db, "channel_participants");
        if (! _infoChannelParticipants.equals(_existingChannelParticipants)) {
          return new RoomOpenHelper.ValidationResult(false, "channel_participants(com.peldavik.chat.data.payload.db.entities.ChannelParticipant).\n"
                  + " Expected:\n" + _infoChannelParticipants + "\n"
                  + " Found:\n" + _existingChannelParticipants);
        }
        final HashMap<String, TableInfo.Column> _columnsProfiles = new HashMap<String, TableInfo.Column>(7);
        _columnsProfiles.put("peldavik_user_id", new TableInfo.Column("peldavik_user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("is_muted", new TableInfo.Column("is_muted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("badge", new TableInfo.Column("badge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("badge_icon", new TableInfo.Column("badge_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("badge_description", new TableInfo.Column("badge_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("minimum_badge_point", new TableInfo.Column("minimum_badge_point", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("point", new TableInfo.Column("point", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfiles = new TableInfo("profiles", _columnsProfiles, _foreignKeysProfiles, _indicesProfiles);
        final TableInfo _existingProfiles = TableInfo.read(_db, "profiles");
        if (! _infoProfiles.equals(_existingProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "profiles(com.peldavik.chat.data.payload.db.entities.Profile).\n"
                  + " Expected:\n" + _infoProfiles + "\n"
                  + " Found:\n" + _existingProfiles);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5af75099aee9730a1a4729c5a0d2ab61", "419c5aab13850042cf1f264434c555ef");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_rooms","channels","room_participants","channel_participants","profiles");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chat_rooms`");
      _db.execSQL("DELETE FROM `channels`");
      _db.execSQL("DELETE FROM `room_participants`");
      _db.execSQL("DELETE FROM `channel_participants`");
      _db.execSQL("DELETE FROM `profiles`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatRoomDao.class, ChatRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomParticipantDao.class, RoomParticipantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelParticipantDao.class, ChannelParticipantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ChatRoomDao chatRoomDao() {
    if (_chatRoomDao != null) {
      return _chatRoomDao;
    } else {
      synchronized(this) {
        if(_chatRoomDao == null) {
          _chatRoomDao = new ChatRoomDao_Impl(this);
        }
        return _chatRoomDao;
      }
    }
  }

  @Override
  public ChannelDao channelDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDao_Impl(this);
        }
        return _channelDao;
      }
    }
  }

  @Override
  public RoomParticipantDao roomParticipantDao() {
    if (_roomParticipantDao != null) {
      return _roomParticipantDao;
    } else {
      synchronized(this) {
        if(_roomParticipantDao == null) {
          _roomParticipantDao = new RoomParticipantDao_Impl(this);
        }
        return _roomParticipantDao;
      }
    }
  }

  @Override
  public ChannelParticipantDao channelParticipantDao() {
    if (_channelParticipantDao != null) {
      return _channelParticipantDao;
    } else {
      synchronized(this) {
        if(_channelParticipantDao == null) {
          _channelParticipantDao = new ChannelParticipantDao_Impl(this);
        }
        return _channelParticipantDao;
      }
    }
  }

  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }
}
