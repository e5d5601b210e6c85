package app.repository;

import logging.ChannelScreenLogger;
import membermapping.MemberMapper;

import java.util.List;

/**
 * Receives the result of a member load and adds the mapped members to the repository.
 */
public final class MembersLoadedListener implements pg.q_2 {
   public final MembersRepository repository;

   public MembersLoadedListener(MembersRepository repository) {
      this.repository = repository;
   }

   @Override
   public final void a(List members, og.f_2 exception) {
      MembersRepository repository = this.repository;
      // An error takes precedence, so a failed load adds no members even if a list is present.
      if (exception != null) {
         String message = "Failed to load members: " + exception.getMessage();
         ChannelScreenLogger.log("SBU_MEMBERS_REPO", message);
      } else if (members != null) {
         repository.addMembers(MemberMapper.toMembers(members));
      }
   }
}
