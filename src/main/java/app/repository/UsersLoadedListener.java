/*
 * Handles a user-list callback: an error is logged with its message, while a non-null list is
 * wrapped user by user in ConnectResult, appended to the UsersRepository cache, and then the whole
 * cache is emitted on the updates flow.
 */
package app.repository;


import java.util.Collection;
import java.util.List;

import chat.listener.UserListCallback;
import app.push2.AuthUser;
import exception.ApiException;
import kotlin.collections.CollectionsKt;
import logging.ChannelScreenLogger;
import user.ConnectResult;

public final class UsersLoadedListener implements UserListCallback {
   public final UsersRepository repository;

   public UsersLoadedListener(UsersRepository repository) {
      this.repository = repository;
   }

   @Override
   public final void onResult(List<? extends AuthUser> users, ApiException e) {
      UsersRepository repository = this.repository;
      if (e != null) {
         String message = "Failed to load users: " + e.getMessage();
         ChannelScreenLogger.INSTANCE.log("SBU_USER_REPO", message);
      } else if (users != null) {
         // CollectionsKt.plus builds a new list with the old cache first and the mapped users
         // after it, so 3 cached and 2 loaded users give 5 entries, with no de-duplication.
         repository.setCachedUsers(CollectionsKt.plus((Collection) repository.getCachedUsers(), CollectionsKt.map(users, ConnectResult::new)));
         // The cache is read back after the set, so the emitted value is the combined list.
         repository.getUpdates().tryEmit(repository.getCachedUsers());
      }
   }
}
