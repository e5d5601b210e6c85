package app.repository;

import Uk.x_2;

import java.util.Collection;
import java.util.List;

import logging.ChannelScreenLogger;
import usermapping.UserDataMapper;

/**
 * Receives the result of a user load and merges it into the repository's list.
 */
public final class UsersLoadedListener implements pg.A_2 {
   public final UsersRepository repository;

   public UsersLoadedListener(UsersRepository repository) {
      this.repository = repository;
   }

   @Override
   public final void a(List users, og.f_2 e) {
      UsersRepository repository = this.repository;
      // An error wins over any list passed with it, so a failed load never changes the stored
      // users.
      if (e != null) {
         String message = "Failed to load users: " + e.getMessage();
         ChannelScreenLogger.log("SBU_USER_REPO", message);
      } else if (users != null) {
         // New users are appended to the existing list rather than replacing it, and the flow is
         // then given the merged list.
         repository.users = x_2.h0((Collection) repository.users, UserDataMapper.toUserDataList(users));
         repository.usersFlow.setValue(repository.users);
      }
   }
}
