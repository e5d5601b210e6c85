/*
 * Handles a member-list callback by logging the error message when there is one, or else handing a
 * non-null member list to MembersRepository.addMembers.
 */
package app.repository;

import chat.listener.MemberListCallback;
import com.sendbird.android.user.Member;
import exception.ApiException;
import logging.ChannelScreenLogger;

import java.util.List;

public final class MembersLoadedListener implements MemberListCallback {
   public final MembersRepository repository;

   public MembersLoadedListener(MembersRepository repository) {
      this.repository = repository;
   }

   @Override
   public final void onResult(List<? extends Member> members, ApiException exception) {
      MembersRepository repository = this.repository;
      // The exception is checked first, so a call that carries both members and an error only logs
      // and adds no members.
      if (exception != null) {
         String message = "Failed to load members: " + exception.getMessage();
         ChannelScreenLogger.INSTANCE.log("SBU_MEMBERS_REPO", message);
      } else if (members != null) {
         repository.addMembers(members);
      }
   }
}
