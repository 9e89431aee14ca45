/*
 * Builds a GetChatAdminUserIdByTypeUseCase from two held sources, one for the course admin-id use
 * case and one for the aggregator admin-id use case. create and the constructor only store the
 * sources, and each get call pulls one value from each source and hands both to newInstance, which
 * calls the use case constructor.
 */
package app.chat;

import chatadmin.GetAggregatorChatAdminUserIdUseCase;
import chatadmin.GetCourseChatAdminUserIdUseCase;
import sh0.e_2;
import sh0.h_2;
import sh0.t_2;
import sh0.u_2;
import di.support.c_2;

@e_2
@t_2
@u_2
public final class ChatAdminUserIdFactory implements h_2<GetChatAdminUserIdByTypeUseCase> {

	public final c_2<GetCourseChatAdminUserIdUseCase> getCourseChatAdminUserIdUseCaseProvider;
	public final c_2<GetAggregatorChatAdminUserIdUseCase> getAggregatorChatAdminUserIdUseCaseProvider;

	public ChatAdminUserIdFactory(c_2<GetCourseChatAdminUserIdUseCase> getCourseChatAdminUserIdUseCaseProvider, c_2<GetAggregatorChatAdminUserIdUseCase> getAggregatorChatAdminUserIdUseCaseProvider) {
		this.getCourseChatAdminUserIdUseCaseProvider = getCourseChatAdminUserIdUseCaseProvider;
		this.getAggregatorChatAdminUserIdUseCaseProvider = getAggregatorChatAdminUserIdUseCaseProvider;
	}

	public static ChatAdminUserIdFactory create(c_2<GetCourseChatAdminUserIdUseCase> getCourseChatAdminUserIdUseCaseProvider, c_2<GetAggregatorChatAdminUserIdUseCase> getAggregatorChatAdminUserIdUseCaseProvider) {
		return new ChatAdminUserIdFactory(getCourseChatAdminUserIdUseCaseProvider, getAggregatorChatAdminUserIdUseCaseProvider);
	}

	/**
	 * Static path for callers that already hold both use cases; it consults no source, and its
	 * arguments follow the constructor's course-then-aggregator order.
	 */
	public static GetChatAdminUserIdByTypeUseCase newInstance(GetCourseChatAdminUserIdUseCase getCourseChatAdminUserIdUseCase, GetAggregatorChatAdminUserIdUseCase getAggregatorChatAdminUserIdUseCase) {
		return new GetChatAdminUserIdByTypeUseCase(getCourseChatAdminUserIdUseCase, getAggregatorChatAdminUserIdUseCase);
	}

	@Override
	public GetChatAdminUserIdByTypeUseCase get() {
		// The course source is asked first, then the aggregator source, and each call builds a new
		// use case object.
		return newInstance(getCourseChatAdminUserIdUseCaseProvider.get(), getAggregatorChatAdminUserIdUseCaseProvider.get());
	}
}
