package com.jalvonex.sheitelmanometer;

public final class R {
	private R() {}
	
	public static final class raw {
		private raw() {}
		
		public static int animal_intro = 2131230720;
	}
	
	public static final class color {
		private color() {}
		
		public static int black = 2130837506;
		public static int purple_200 = 2130837511;
		public static int purple_500 = 2130837512;
		public static int purple_700 = 2130837513;
		public static int teal_200 = 2130837514;
		public static int teal_700 = 2130837515;
		public static int white = 2130837518;
	}
	
	public static final class drawable {
		private drawable() {}
		
		public static int animal_icon = 2130968577;
		public static int brand_scene = 2130968578;
		public static int episode_seven = 2130968579;
		public static int episode_six = 2130968580;
		public static int episode_ten = 2130968581;
	}
	
	public static final class string {
		private string() {}
		
		public static int app_name = 2131296257;
	}
	
	public static final class style {
		private style() {}
		
		public static int Theme_Animal = 2131361802;
	}
}
